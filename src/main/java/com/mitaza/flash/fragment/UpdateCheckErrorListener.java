package com.mitaza.flash.fragment;

/**
 * Ignores request failures, so the user gets no feedback.
 */
class UpdateCheckErrorListener implements c.a.a.s.a_2 {
    final UserSettingsFragment fragment;

    UpdateCheckErrorListener(final UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.a.a.x error) {
        // Errors are ignored
    }
}
