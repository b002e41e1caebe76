/*
 * Shows a list of forecasts filtered by category and author, and passes a row's URL to the host
 * activity when the row is tapped. newInstance stores the arguments, onCreate reads them and
 * onAttach takes the host as the click listener. onViewCreated checks connectivity to pick the
 * data source. Online with an empty shared AppX.feedItems cache, it starts ForecastLoadTask on a
 * new thread; otherwise it filters that cache. Offline, it shows cached matches with a toast, or a
 * no-network message when nothing matches.
 */
package app.news.feed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravitro.forebet.betting.tips.AppX
import com.dravitro.forebet.betting.tips.R
import java.util.Locale

class ForecastFragment : Fragment(R.layout.fragment_main) {

    companion object Factory {

        fun newInstance(category : String, author: String) : Fragment {
            val fragment = ForecastFragment()
            val args = Bundle()
            // Both values are lowercased with the default locale, so a category of "Football" is
            // stored as "football". The category filter then only matches items whose category is
            // already in that case.
            args.putString("arg category", category.lowercase(Locale.getDefault()))
            args.putString("arg author", author.lowercase(Locale.getDefault()))
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Set in onAttach. It stays null when the host doesn't implement the interface, and row taps
     * then do nothing.
     */
    var listener: OnUrlClickListener? = null

    /**
     * onViewCreated replaces this with a freshly filtered copy; until then it is an empty list.
     */
    @JvmField
    var forecasts : List<Forecast> = ArrayList()

    @JvmField
    var category : String = ""
    @JvmField
    var author : String = ""

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    interface OnUrlClickListener {
        fun onUrlClick(url: String)
    }

    inner class ForecastViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val titleView : TextView = view.findViewById(R.id.titleTextView)
        val categoryView: TextView = view.findViewById(R.id.categoryTextView)
        val detailView: TextView = view.findViewById(R.id.textView)
        val tourView: TextView = view.findViewById(R.id.tourTextView)
        val resultView: TextView = view.findViewById(R.id.resultTextView)
        val coefficientView: TextView = view.findViewById(R.id.coefficientTextView)

        /**
         * Starts empty, and URLUtil.isValidUrl rejects an empty string, so a row whose URL was
         * never bound ignores taps.
         */
        var url = ""

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Empty or malformed URLs are dropped silently instead of reaching the listener.
            if (URLUtil.isValidUrl(url)) {
                listener?.onUrlClick(url)
            }
        }
    }

    inner class ForecastAdapter(val items: List<Forecast>) : RecyclerView.Adapter<ForecastViewHolder>() {

        override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
            val item = items[position]
            holder.titleView.text = item.title
            // The category is shown uppercased, while filtering compares the stored form.
            holder.categoryView.text = item.category.uppercase(Locale.getDefault())
            holder.detailView.text = item.text
            holder.tourView.text = item.tournament
            holder.resultView.text = item.result
            holder.coefficientView.text = item.coefficient.toString()

            holder.url = item.url
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
            val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.forecast_item, parent, false)
            return ForecastViewHolder(view)
        }

        override fun getItemCount(): Int = items.size
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws ClassCastException when the host doesn't implement the interface.
            // The catch logs it and leaves listener null.
            listener = context as OnUrlClickListener
        }
        catch (e: Throwable) {
            Log.e("MainFragment", e.localizedMessage ?: "error onAttach")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance and its fields survive configuration changes, so onCreate does not
        // run again for the recreated activity.
        retainInstance = true

        // Missing arguments become empty strings. An empty category matches every category, and an
        // empty author matches every author because contains("") is true.
        category = arguments?.getString("arg category", "") ?: ""
        author = arguments?.getString("arg author", "") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val messageView: TextView? = view.findViewById(ViewIds.messageView)
        messageView?.visibility = View.GONE

        val connManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23, the active network must report Wi-Fi, cellular or Ethernet transport. Older
        // releases use NetworkInfo.isConnected, and a missing active network counts as offline.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            val network = connManager.activeNetwork
            val capabilities = if (network != null) connManager.getNetworkCapabilities(network) else null
            capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
        else {
            connManager.activeNetworkInfo?.isConnected ?: false
        }

        // Takes a snapshot of the shared cache, so both filters below read a single fixed copy.
        val feedItems = AppX.feedItems.toList()
        if (isConnected) {
            if (feedItems.isEmpty())
                // forecasts is not touched on this path, so the adapter set below gets the current
                // list, which is still empty on a first view.
                Thread(ForecastLoadTask(this)).start()
            else {
                // With category "football" and author "", this keeps each item whose category
                // equals "football" exactly. The author check is a case-sensitive substring match.
                forecasts = ArrayList(feedItems.filter {
                    ((category.isEmpty()) || (it.category == category)) &&
                    (it.author.contains(author))
                })
            }

            val recyclerView: RecyclerView? = view.findViewById(ViewIds.recyclerView)
            recyclerView?.layoutManager = LinearLayoutManager(context)

            // The adapter keeps the list it was given; ForecastLoadTask gives a reloaded list an
            // adapter of its own.
            recyclerView?.adapter = ForecastAdapter(forecasts)

            // This branch is also reached right after the load task starts, so the no-data message
            // shows while loading.
            if (forecasts.isEmpty())
            {
                messageView?.visibility = View.VISIBLE
                messageView?.text = getString(R.string.message_no_data)
            }
        }
        else {
            forecasts = ArrayList(feedItems.filter {
                ((category.isEmpty()) || (it.category == category)) &&
                        (it.author.contains(author))
            })

            // Offline with no cached matches, only the no-network message is shown and no adapter
            // is attached.
            if (forecasts.isEmpty())
            {
                messageView?.visibility = View.VISIBLE
                messageView?.text = getString(R.string.message_no_network)
            }
            else {
                val recyclerView: RecyclerView? = view.findViewById(ViewIds.recyclerView)
                recyclerView?.layoutManager = LinearLayoutManager(context)

                recyclerView?.adapter = ForecastAdapter(forecasts)

                // Tells the user that the rows come from the cache and not from a fresh load.
                Toast.makeText(requireActivity(), R.string.message_offline_cache, Toast.LENGTH_LONG)
                    .show()

            }
        }
    }


}
