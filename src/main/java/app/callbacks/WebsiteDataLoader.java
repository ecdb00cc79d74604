package app.callbacks;

import app.blocker.prompts.CommonUtils;

import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref;

import util.Listeners;

public final class WebsiteDataLoader implements Listeners.Event {
    /** Parses the stored keyword/website/app API data into the given type. */
    public static <T> T loadWebsiteData(
            TorleLioAppSharePref torleLioAppSharePref,
            CommonUtils commonUtils,
            Class<T> type
    ) {
        // Reads the raw stored API data string that fromJson parses below.
        String data = torleLioAppSharePref.getGET_KEYWORD_WEBSITE_APP_API_DATA();
        // Only throws when commonUtils is null; fromJson itself is called statically.
        commonUtils.getClass();
        return CommonUtils.fromJson(type, data);
    }

    @Override
    public void invoke(Object listener) {
        // Only checks that the listener is a non-null PlayerEventListener.
        ((PlayerEventListener) listener).getClass();
    }
}
