package com.mirorex.jobswipe.util;

import android.content.Context;

import com.welnotro.jobswipe.util.LocaleUtil;

import java.util.Locale;

/**
 * A context whose resources use the given locale (built on the current version's LocaleUtil).
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        return new ContextWrapper(LocaleUtil.Companion.getLocalizedContext(context, locale.toLanguageTag()));
    }
}
