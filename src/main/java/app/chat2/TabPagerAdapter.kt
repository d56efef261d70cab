package app.chat2

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load

/**
 * Pages of the free-uses-over popup: each page is one image. A page shows the image at its URL
 * (text) when one is cached, with the bundled mipmap (count) while loading or on error; with no URL
 * it shows the mipmap alone.
 */
class TabPagerAdapter(private val items: Array<TextWithCount>) :
    RecyclerView.Adapter<TabPagerAdapter.PageHolder>() {

    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return PageHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        val url = item.text
        if (url.isNullOrBlank()) {
            holder.imageView.setImageResource(item.count)
        } else {
            holder.imageView.load(url) {
                placeholder(item.count)
                error(item.count)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
