/*
 * Builds the provider graph once, in the constructor; inject then installs on the App an injector
 * map covering four activities. Each activity's injector gives it the ViewModelFactory from one
 * shared provider, so every screen resolves ViewModels through the same class-to-provider map. The
 * builder does not keep the App it is handed, so App values come from AppProvider instead.
 */
package di;

import androidx.lifecycle.ViewModel;

import app.database.DatabaseReferenceFactory;
import app.di.AppProvider;
import app.di.BaseViewModelProvider;
import app.di.MapWrapperProvider;
import app.di.ProviderFactory;

import com.raldabex.architecturedesign.App;
import com.raldabex.architecturedesign.ui.activity.GalleryActivity;
import com.raldabex.architecturedesign.ui.activity.GalleryImageActivity;
import com.raldabex.architecturedesign.ui.activity.ImageActivity;
import com.raldabex.architecturedesign.ui.activity.MainActivity;
import com.raldabex.architecturedesign.ui.viewmodel.BaseViewModel;
import com.raldabex.architecturedesign.ui.viewmodel.MainViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import module.AppModule;
import permission.PermissionState;
import remote.DatabaseHolder;
import viewmodel.ViewModelFactory;

/**
 * Hand-written wiring of AppComponent: the providers of app.di joined into one ViewModelFactory
 * that the dispatching injector sets on each activity.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private DaggerAppComponent() {
        Provider<e6.h_2> databaseProvider = new ProviderFactory(new PermissionState(), 2);
        // Each get builds a new DatabaseHolder around whatever databaseProvider returns at that
        // moment, so every BaseViewModel gets its own reference factory.
        Provider<DatabaseReferenceFactory> referenceFactoryProvider =
                () -> new DatabaseReferenceFactory(new DatabaseHolder(databaseProvider.get()));
        Provider<App> appProvider = new AppProvider(new AppModule(), 1);
        // Maps each ViewModel class to the provider that creates it; MainViewModel is built fresh
        // around the current App on every get.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        viewModels.put(MainViewModel.class, () -> new MainViewModel(appProvider.get()));
        viewModels.put(BaseViewModel.class, new BaseViewModelProvider(referenceFactoryProvider, 1));
        // The map is filled before this lambda hands it out and is never changed afterwards, so
        // every get returns the same two entries.
        Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider = () -> viewModels;
        viewModelFactoryProvider = new MapWrapperProvider(mapProvider, 1);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(App app) {
        // Each entry supplies a factory whose injector only sets the ViewModelFactory; the
        // activity argument goes unused, and every injection calls viewModelFactoryProvider.get().
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
        injectors.put(MainActivity.class, () -> (AndroidInjector.Factory<MainActivity>) activity ->
                target -> target.setViewModelFactory(viewModelFactoryProvider.get()));
        injectors.put(GalleryActivity.class, () -> (AndroidInjector.Factory<GalleryActivity>) activity ->
                target -> target.viewModelFactory = viewModelFactoryProvider.get());
        injectors.put(GalleryImageActivity.class, () -> (AndroidInjector.Factory<GalleryImageActivity>) activity ->
                target -> target.viewModelFactory = viewModelFactoryProvider.get());
        injectors.put(ImageActivity.class, () -> (AndroidInjector.Factory<ImageActivity>) activity ->
                target -> target.setViewModelFactory(viewModelFactoryProvider.get()));
        // Only activities are registered; the second, empty map leaves no string-keyed injectors.
        app.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    private static final class Builder implements AppComponent.Builder {
        @Override
        public AppComponent.Builder application(App app) {
            // The App is not stored, because the graph gets it from AppProvider.
            return this;
        }

        @Override
        public AppComponent build() {
            // Every build makes a separate graph with its own providers and its own map.
            return new DaggerAppComponent();
        }
    }
}
