// Stand-in for ViewModelProvider under its minified name: hands on to androidx.lifecycle.ViewModelProvider.
package androidx.lifecycle;

public class m0_2 extends ViewModelProvider {
    public m0_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
