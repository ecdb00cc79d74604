/*
 * Binds leaderboard entries into list rows, taking each row's rank from the entry's position in
 * the adapter data and filling in defaults for missing fields.
 */
package db

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.syretec.torlelio.R
import org.syretec.torlelio.features.streakInfo.goalSetting.data.LeaderBoardListData
import app.blocker.prompts.CommonUtils

class LeaderBoardAdapter(layoutResId: Int, data: MutableList<LeaderBoardListData?>?) :
    BaseQuickAdapter<LeaderBoardListData?, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: LeaderBoardListData?) {
        // The rank is the first index of an equal entry, so duplicate entries show the same rank,
        // and a null item gets -1, which is displayed as 0.
        val rank = if (item != null &&
            !this.data.isEmpty()
        ) this.data.indexOf(item) else -1
        holder.setText(R.id.tv_rank, (rank + 1).toString())
        val userName = if (item?.name != null) item.name else "User"
        holder.setText(R.id.tv_user_name, userName)
        holder.setText(R.id.tv_user_title, "")
        val maxDays = item?.maxDays?.toInt() ?: 0
        holder.setText(R.id.tv_score, java.lang.String.valueOf(maxDays))
        // The premium badge is hidden on every row.
        holder.setGone(R.id.img_premium, true)
        val countryCode = item?.country ?: ""
        holder.setText(R.id.tv_city, CommonUtils.countryCodeToFlagEmoji(countryCode))
    }
}
