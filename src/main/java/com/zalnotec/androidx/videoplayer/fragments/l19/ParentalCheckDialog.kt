package com.zalnotec.androidx.videoplayer.fragments.l19

import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.zalnotec.androidx.videoplayer.activities.MovieSeriesDetailActivity
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import unnamed.DialogCallbacks
import unnamed.DialogUtils

/**
 * A movie or series under parental control: going on asks for the parental PIN, and only the right
 * PIN opens its details.
 */
class ParentalCheckDialog(
    private val context: Context,
    private val connectionInfoModel: ConnectionInfoModel,
    private val baseModel: BaseModel
) : DialogCallbacks.DialogActionListener {

    override fun onConfirm(dialog: Dialog) {
        dialog.dismiss()
        DialogUtils.showParentalDialog(context, object : DialogCallbacks.DialogActionListener {
            override fun onConfirm(dialog: Dialog) {
                val intent = Intent(context, MovieSeriesDetailActivity::class.java)
                intent.putExtra("connectionInfoModel", connectionInfoModel)
                intent.putExtra("media_model", baseModel)
                intent.putExtra("adapterpos", 0)
                context.startActivity(intent)
            }

            override fun onCancel(dialog: Dialog) {
            }
        })
    }

    override fun onCancel(dialog: Dialog) {
        dialog.dismiss()
    }
}
