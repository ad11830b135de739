/*
 * Built through its Builder with the App; inject then fills the App's dispatching activity
 * injector.
 */
package di;

import com.raldabex.architecturedesign.App;

/**
 * The app's object graph: built once in App and handing each activity its ViewModelFactory.
 */
public interface AppComponent {
    void inject(App app);

    interface Builder {
        Builder application(App app);

        AppComponent build();
    }
}
