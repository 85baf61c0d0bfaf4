/*
 * Lets the user type a place query, shows matching places from a Google Places text search and
 * keeps a history of names the user picked earlier. Each edit of the search field runs keySearch,
 * which biases the request to a small box around the current location and shows the answer only if
 * the field still holds the same text. Picking a result adds its name to the history in
 * localSearchKeys, saves it through SpUtils, posts the place on the EventBus and closes the
 * screen. The history list, the clear-all dialog and the per-row delete all edit that one
 * SearchKeyBean and save it back. historyAdapter is created in initView and used by initData, so
 * initView has to run first whenever a saved history exists.
 */
package com.quamenix.ride.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBeanAny
import com.quamenix.ride.bean.GooglePoiItemBean
import com.quamenix.ride.bean.SearchKeyBean
import com.quamenix.ride.databinding.ActivityMapGoogleSearchBinding
import com.quamenix.ride.ui.adapter.SearchGooglePoiAdapter
import com.quamenix.ride.ui.adapter.SearchPoiHistoryAdapter
import com.quamenix.ride.ui.widget.CommonDialog
import com.quamenix.ride.utils.LocationUtil
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SearchByTextRequest
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Acts as the click listener for the header views and as the item listener for the result list,
 * while the history rows use lambdas.
 */
class MapGoogleSearchActivity : BaseActivity(), View.OnClickListener, OnItemClickListener {

    lateinit var binding:ActivityMapGoogleSearchBinding
    /**
     * In-memory copy of the saved history, null until a history is loaded or the first name is
     * saved. Every history change edits this object and then writes it back.
     */
    var localSearchKeys:SearchKeyBean? = null
    /**
     * Set in initData. keySearch asserts it is non-null, so no search may run before initData.
     */
    var placesClient: PlacesClient?=null
    lateinit var searchGooglePoiAdapter: SearchGooglePoiAdapter
    lateinit var historyAdapter: SearchPoiHistoryAdapter


    override fun createContentView(): ViewGroup {
        this.binding= ActivityMapGoogleSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // When nothing is stored, localSearchKeys stays null and the history layout keeps its
        // initial visibility.
        localSearchKeys=SpUtils.kv.decodeParcelable(Constants.Local.LOCAL_SEARCH_KEY, SearchKeyBean::class.java)
        if (localSearchKeys!=null){
            if (localSearchKeys!!.keys.size>0){
                binding.historyLayout.visibility= View.VISIBLE
            }else{
                binding.historyLayout.visibility= View.GONE
            }
            historyAdapter.setList(localSearchKeys!!.keys)
        }

        // Places is set up once per process. Later calls only create a new client.
        if (!Places.isInitialized()) {
            // Initialize the Places SDK.
            Places.initializeWithNewPlacesApiEnabled(applicationContext, "YOUR_GOOGLE_PLACES_API_KEY", Locale.getDefault());
        }
        placesClient=Places.createClient(this)

    }

    override fun initView() {
        binding.cancelSearchText.setOnClickListener(this)
        binding.searchMainLayout.setOnClickListener(this)
        binding.clearHistoryText.setOnClickListener(this)
        binding.clearIcon.setOnClickListener(this)

        // afterTextChanged fires on every edit, including the setText calls from a history tap and
        // from the clear icon, so both of those also run keySearch.
        binding.searchEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                keySearch()
            }
        })

        searchGooglePoiAdapter=SearchGooglePoiAdapter()
        binding.searchResultRecycler.layoutManager=LinearLayoutManager(this)
        binding.searchResultRecycler.adapter=searchGooglePoiAdapter

        this.searchGooglePoiAdapter.setOnItemClickListener(this)
        historyAdapter=SearchPoiHistoryAdapter()
        binding.historyRecycler.layoutManager=LinearLayoutManager(this)
        binding.historyRecycler.adapter=historyAdapter
        // A history tap only fills the field. The search follows from the text watcher.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val key = adapter.getItem(position) as String
            binding.searchEdit.setText(key)
        }
        // The delete icon has to be registered as a child click view, or the child click listener
        // below is never called for it.
        historyAdapter.addChildClickViewIds(R.id.iv_delete)
        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id==R.id.iv_delete){
                val key= adapter.getItem(position) as String
                deleteSearchKey(key)
            }
        }
        this.binding.searchEdit.isFocusable=true
        this.binding.searchEdit.isFocusableInTouchMode=true
        this.binding.searchEdit.requestFocus()
        showKeyBoard()
    }

    /**
     * Each call sends its own request, so typing three letters sends three requests. Results are
     * shown only for the answer whose text still matches the field when it arrives.
     */
    @SuppressLint("MissingPermission")
    fun keySearch(){
        val searchKey=binding.searchEdit.text.toString()
        // Empty input hides the clear icon and the results, shows the history again and sends no
        // request.
        if (StringUtils.isEmpty(searchKey)){
            binding.clearIcon.visibility= View.GONE
            binding.searchResultLayout.visibility= View.GONE
            // History comes back only when it has at least one key, and a null history counts as
            // zero.
            if ((localSearchKeys?.keys?.size ?: 0) > 0) binding.historyLayout.visibility= View.VISIBLE
            return
        }else{
            binding.clearIcon.visibility= View.VISIBLE
        }
        // These are exactly the three values copied into each GooglePoiItemBean below.
        val placeFields: MutableList<Place.Field?> = mutableListOf(
            Place.Field.DISPLAY_NAME,
            Place.Field.LOCATION,
            Place.Field.SHORT_FORMATTED_ADDRESS
        )


        // This fixed box is used when LocationUtil has no location.
        var southwest= LatLng(37.38816277477739, -122.08813770258874);
        var northeast= LatLng(37.39580487866437, -122.07702325966572);
        if (LocationUtil.location!=null){
            // The bias box is centred on the current location and extends 0.005 degrees each way.
            // For example, lat 10.000 and lon 20.000 give a box from (9.995, 19.995) to
            // (10.005, 20.005). Without a location, the fixed box above is used.
            southwest= LatLng(LocationUtil.location!!.lat!!-0.005,LocationUtil.location!!.lon!!-0.005)
            northeast= LatLng(
                LocationUtil.location!!.lat!!+0.005,
                LocationUtil.location!!.lon!!+0.005
            )
        }


        val rectangularBounds: RectangularBounds = RectangularBounds.newInstance(
            southwest,
            northeast
        )

        // Strict type filtering is off and the box is only a bias, so places outside it can still
        // be returned.
        val searchTextRequest:SearchByTextRequest= SearchByTextRequest.builder(searchKey,placeFields).setStrictTypeFiltering(false).setLocationBias(rectangularBounds).build()

        // Only a success listener is attached, so a failed request leaves the screen as it was.
        val searchTask = placesClient?.searchByText(searchTextRequest)!!
        searchTask.addOnSuccessListener { response ->
            // An answer for text that has since changed is dropped, so a late one cannot replace
            // the results for the current text.
            if (searchKey!=binding.searchEdit.text.toString()) return@addOnSuccessListener
            val items=ArrayList<GooglePoiItemBean>()
            for (place in response.places) {
                items.add(GooglePoiItemBean(place.displayName, place.shortFormattedAddress, place.location))
            }
            // An empty answer leaves the earlier results and layout visibility unchanged.
            if (items.size>0){
                this.binding.searchResultLayout.visibility= View.VISIBLE
                this.binding.historyLayout.visibility= View.GONE
                searchGooglePoiAdapter.setList(items)
            }
        }
    }

    /**
     * Cancel and a tap on the main layout both close the screen. Clearing sets the text to empty,
     * which the watcher turns back into the history view.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_cancel_search,R.id.ly_search_main -> finish()
            R.id.tv_clear_history->clearAllHistory()
            R.id.iv_clear->binding.searchEdit.setText("")
        }
    }

    /**
     * The stored entry is removed and the in-memory list is emptied only after the user confirms.
     * Cancelling leaves both untouched.
     */
    fun clearAllHistory(){
        val commonDialog=CommonDialog(this)
        commonDialog.show()
        commonDialog.setMessage(getString(R.string.search_clear_all_tips))
        commonDialog.setConfirmListener(object :CommonDialog.CommonDialogConfirmListener{
            override fun onConfirm() {
                commonDialog.dismiss()
                SpUtils.remove(Constants.Local.LOCAL_SEARCH_KEY)
                localSearchKeys?.let {searchKeyBean->
                    searchKeyBean.keys.clear()
                    historyAdapter.setList(searchKeyBean.keys)
                    binding.historyLayout.visibility= View.GONE
                }
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * The place name must be non-null. It is saved to the history before the event is posted and
     * the screen closes.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val poiBean= adapter.getItem(position) as GooglePoiItemBean
        saveCacheKey(poiBean.name!!)
        EventBus.getDefault().post(BusBeanAny(Constants.BusTag.BUS_TAG_SEARCH_GOOGLE_POI_LOCATION,poiBean))
        finish()
    }

    /**
     * Adds a name only when it is not already present, which keeps the list free of repeats. For
     * example, saving "Park" into ["Park","Mall"] changes and writes nothing, while "Zoo" is
     * appended as the third key and the whole bean is saved. The history view is refreshed in both
     * cases.
     */
    fun saveCacheKey(saveKey:String){
        if (null==localSearchKeys){
            localSearchKeys= SearchKeyBean(ArrayList())
        }
        localSearchKeys?.let{searchKeyBean->
            if (searchKeyBean.keys.size>0){
                var isExist=false
                // Scans the whole list without stopping at the first match, which gives the same
                // result as stopping early.
                for (key in searchKeyBean.keys){
                    if (saveKey==key){
                        isExist=true
                    }
                }
                if (!isExist){
                    localSearchKeys!!.keys.add(saveKey)
                    SpUtils.put(Constants.Local.LOCAL_SEARCH_KEY,localSearchKeys)
                }
            }else{
                searchKeyBean.keys.add(saveKey)
                SpUtils.put(Constants.Local.LOCAL_SEARCH_KEY,localSearchKeys)
            }
            //更新数据
            if (searchKeyBean.keys.size>0){
                binding.historyLayout.visibility= View.VISIBLE
            }else{
                binding.historyLayout.visibility= View.GONE
            }
            historyAdapter.setList(searchKeyBean.keys)
        }
    }


    /**
     * Removes the first matching key and saves the bean even if nothing was removed. It hides the
     * history block once the list is empty and does nothing when no history exists in memory.
     */
    fun deleteSearchKey(key:String){
        localSearchKeys?.let {keyBean->
            //删除数据
            if (keyBean.keys.size>0){
                keyBean.keys.remove(key)
            }
            //更新数据
            SpUtils.put(Constants.Local.LOCAL_SEARCH_KEY,localSearchKeys)
            if (keyBean.keys.size>0){
                binding.historyLayout.visibility= View.VISIBLE
            }else{
                binding.historyLayout.visibility= View.GONE
            }
            historyAdapter.setList(keyBean.keys)
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard only as a hint. initView calls this right after
     * requestFocus so the field is the target.
     */
    fun showKeyBoard(){
        val inputMethodManager=getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.searchEdit,InputMethodManager.SHOW_IMPLICIT)
    }

}
