// Stand-in for androidx.databinding's component interface (databinding-runtime is not served here).
package androidx.databinding;

public interface DataBindingComponent {
}
