package com.zalnotec.androidx.videoplayer.fragments.l19

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.MenuModel
import unnamed.BackgroundTask
import unnamed.BrowserViewModel
import unnamed.MenuListener
import unnamed.MenuToggleAdapter
import unnamed.ViewModelFactory

/**
 * Fills the menu selection dialog of the layout-19 home row with the stored menus; choosing one
 * shows or hides it, and the rows reload.
 */
class MenuLoadTask(
    private val menus: ArrayList<MenuModel>,
    private val context: Context,
    private val recycler: RecyclerView,
    private val fragment: Fragment,
    private val dialog: Dialog
) : BackgroundTask<Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        menus.addAll(ContentRepository.init(context).menus)
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        recycler.adapter = MenuToggleAdapter(menus, object : MenuListener {
            override fun onMenuChanged(menu: MenuModel) {
                object : BackgroundTask<Void, Void>() {
                    override fun doInBackground(vararg params: Void?): Void? {
                        ContentRepository.init(context).updateMenuVisibility(menu)
                        return null
                    }

                    override fun onPostExecute(result: Void?) {
                        super.onPostExecute(result)
                        ViewModelProvider(fragment.requireActivity(), ViewModelFactory.getInstance(context))
                            .get(BrowserViewModel::class.java).refresh()
                    }
                }.execute()
            }
        })
        dialog.show()
    }
}
