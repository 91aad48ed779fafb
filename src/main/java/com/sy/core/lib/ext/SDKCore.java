package com.sy.core.lib.ext;

import java.util.Observable;

public class SDKCore {
    // The host's one event observable: every notification reaches its observers.
    private static final Observable EVENT_OBSERVABLE = new Observable() {
        @Override
        public void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    };

    public static Observable getEventObservable() {
        return EVENT_OBSERVABLE;
    }
}
