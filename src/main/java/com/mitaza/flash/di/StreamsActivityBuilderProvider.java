/*
 * Supplies a new StreamsSubcomponentBuilderImpl as the streams-activity builder on every get(),
 * created as an inner instance of the held DaggerAppComponent and sharing its state.
 */
package com.mitaza.flash.di;

import com.mitaza.flash.di2.StreamsActivitySubcomponent;

import javax.inject.Provider;

class StreamsActivityBuilderProvider implements Provider<StreamsActivitySubcomponent.Builder> {

    final DaggerAppComponent component;

    StreamsActivityBuilderProvider(DaggerAppComponent component) {
        this.component = component;
    }

    @Override
    public StreamsActivitySubcomponent.Builder get() {
        return component.new StreamsSubcomponentBuilderImpl();
    }
}
