/*
 * Callback reporting a click on a list item together with its view and adapter position.
 */
package b.f.a.callback

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}
