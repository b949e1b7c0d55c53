package com.zalnotec.androidx.videoplayer.fragments.l19

import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.MenuModel
import kotlin.jvm.internal.Ref
import unnamed.BackgroundTask
import unnamed.MenuListener
import unnamed.MenuToggleAdapter

/**
 * Loads the stored dashboard menus into [menus] and lists them in the menu dialog, where choosing
 * one shows or hides it on the home row.
 */
class MenuLoader(
    private val menus: Ref.ObjectRef<ArrayList<MenuModel>>,
    private val fragment: MenuAddRemoveFragment
) : BackgroundTask<Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        menus.element.addAll(ContentRepository.init(fragment.mContext).menus)
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        val listener = object : MenuListener {
            override fun onMenuChanged(menu: MenuModel) {
                fragment.saveMenuModel(menu)
            }
        }
        fragment.menuListener = listener
        fragment.gridView?.adapter = MenuToggleAdapter(menus.element, listener)
    }
}
