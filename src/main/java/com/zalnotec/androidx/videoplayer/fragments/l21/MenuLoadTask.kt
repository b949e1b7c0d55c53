package com.zalnotec.androidx.videoplayer.fragments.l21

import androidx.lifecycle.ViewModelProvider
import com.zalnotec.androidx.videoplayer.database.ContentRepository
import com.zalnotec.androidx.videoplayer.models.MenuModel
import unnamed.BackgroundTask
import unnamed.BrowserViewModel
import unnamed.ViewModelFactory

/**
 * Reloads the layout-21 menu row from the stored menus, with the trailing "add category" entry,
 * and hands it to the shared view model.
 */
class MenuLoadTask(
    private val menus: ArrayList<MenuModel>,
    private val fragment: PreviewFragmentL21
) : BackgroundTask<Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        menus.addAll(ContentRepository.init(fragment.requireContext()).menus)
        val addModel = MenuModel()
        addModel.menuName = "+"
        addModel.menuConstant = 101
        addModel.menuShown = true
        menus.add(addModel)
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        val activity = fragment.activity ?: return
        ViewModelProvider(activity, ViewModelFactory.getInstance(activity))
            .get(BrowserViewModel::class.java).saveMenuList(menus)
    }
}
