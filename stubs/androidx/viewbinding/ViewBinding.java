/* Stand-in for androidx.viewbinding, which the registries here do not serve: what a binding exposes. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
