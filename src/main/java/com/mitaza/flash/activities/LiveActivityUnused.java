/*
 * Declares an empty package-private class with no members.
 */
package com.mitaza.flash.activities;

class LiveActivityUnused {}
