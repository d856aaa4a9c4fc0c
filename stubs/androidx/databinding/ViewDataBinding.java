// Stand-in for androidx.databinding's binding base (databinding-runtime is not served here).
package androidx.databinding;

public abstract class ViewDataBinding {
}
