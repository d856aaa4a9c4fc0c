/*
 * Navigator that switches fragments by hiding and showing them, so each destination's fragment is
 * created once and then reused with its state intact. Fragments are kept in the FragmentManager
 * under a tag taken from the destination id. navigate hides the current primary fragment, shows or
 * adds the target, marks the target primary for the next call, and commits synchronously.
 */
package cn.pelvidor.lib.common.navigation

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * This name is the element tag that navigation XML uses for destinations handled by this
 * navigator.
 */
@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(private val context: Context, private val fragmentManager: FragmentManager, private val containerId: Int) : FragmentNavigator(context,fragmentManager,containerId) {
    override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination {

        val tag = destination.id.toString()
        val transaction = fragmentManager.beginTransaction()
        // hide current fragment
        val current = fragmentManager.primaryNavigationFragment
        if (current != null) {
            transaction.hide(current)
        }

        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // args are used only when the fragment is first created; later visits reuse the
            // existing instance and ignore new args.
            fragment = instantiateFragment(context, fragmentManager, destination.className, args)
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        // Marking the target primary is what lets the next navigate find it through
        // primaryNavigationFragment and hide it.
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        // commitNow applies the transaction before returning, so an immediate next navigate
        // already sees the new primary fragment and tag.
        transaction.commitNow()
        return destination

    }

}
