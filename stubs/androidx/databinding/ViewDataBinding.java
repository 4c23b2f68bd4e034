// Stand-in for the androidx data binding runtime, which no registry here serves: a binding keeps its root
// view, and executePendingBindings() runs the binding's executeBindings().
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    // bindingComponent and localFieldCount are kept in the signature only; nothing here observes fields.
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    /**
     * Always runs executeBindings; the library skips it when none pend.
     */
    public void executePendingBindings() {
        executeBindings();
    }
}
