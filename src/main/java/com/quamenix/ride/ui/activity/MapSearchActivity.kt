/*
 * Runs a place-search screen: typing in the box fires a paged keyword search on the map service,
 * and results or saved past keywords are shown in two lists. Each text change resets the page to 1
 * and searches again, while pulling to load more raises the page and searches once more. Answers
 * come back asynchronously to onPoiSearched, which reads the shared pageNum to decide between
 * replacing and appending. Picking a result saves its title to the stored keyword history, posts
 * the chosen item on the EventBus and closes the screen.
 */
package com.quamenix.ride.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.quamenix.ride.Constants
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.BusBeanAny
import com.quamenix.ride.bean.SearchKeyBean
import com.quamenix.ride.databinding.ActivityMapSearchBinding
import com.quamenix.ride.ui.adapter.SearchPoiAdapter
import com.quamenix.ride.ui.adapter.SearchPoiHistoryAdapter
import com.quamenix.ride.ui.widget.CommonDialog
import com.quamenix.ride.utils.LocationUtil
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.EventBus

class MapSearchActivity : BaseActivity(), View.OnClickListener, PoiSearchV2.OnPoiSearchListener,
    OnItemClickListener{
    lateinit var binding: ActivityMapSearchBinding
    var searchAdapter: SearchPoiAdapter? = null
    lateinit var historyAdapter: SearchPoiHistoryAdapter
    /**
     * In-memory copy of the stored keyword history; it stays null until a stored bean is loaded or
     * saveCacheKey creates an empty one.
     */
    var localSearchKeys: SearchKeyBean? = null
    val pageSize=10
    /**
     * One-based page counter shared by keySearch, the load-more listener and onPoiSearched.
     */
    var pageNum=1

    override fun createContentView(): ViewGroup {
        binding = ActivityMapSearchBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun initData() {
        // historyAdapter is a lateinit assigned in initView, so initView must have run before this
        // method or setList throws.
        localSearchKeys =
            SpUtils.kv.decodeParcelable(Constants.Local.LOCAL_SEARCH_KEY, SearchKeyBean::class.java)
        if (localSearchKeys != null) {
            if (localSearchKeys!!.keys.size > 0)
                binding.historyLayout.visibility = View.VISIBLE
            else
                binding.historyLayout.visibility = View.GONE
            historyAdapter.setList(localSearchKeys!!.keys)
        }
    }

    override fun initView() {
        binding.cancelSearchText.setOnClickListener(this)
        binding.searchMainLayout.setOnClickListener(this)
        binding.clearHistoryText.setOnClickListener(this)
        binding.clearIcon.setOnClickListener(this)
        //搜索
        binding.searchEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every edit restarts at page 1, so the next answer replaces the result list instead
            // of appending to it.
            override fun afterTextChanged(p0: Editable?) {
                pageNum=1
                keySearch()
            }

        })
        //搜索列表
        searchAdapter = SearchPoiAdapter()
        binding.searchResultRecycler.layoutManager = LinearLayoutManager(this)
        binding.searchResultRecycler.adapter = searchAdapter
        searchAdapter?.setOnItemClickListener(this)
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // For example, after page 1 a load-more sets pageNum to 2, and that answer is appended
            // below the first 10 items.
            pageNum++
            keySearch()
        }
        //搜索历史
        historyAdapter = SearchPoiHistoryAdapter()
        binding.historyRecycler.layoutManager = LinearLayoutManager(this)
        binding.historyRecycler.adapter = historyAdapter
        historyAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val key=adapter.getItem(position) as String
                // Setting the text fires the watcher, which resets the page and runs a fresh
                // search for this keyword.
                binding.searchEdit.setText(key)
            }
        })
        // The delete icon must be registered as a child view id, or onItemChildClick is not called
        // for taps on it.
        historyAdapter.addChildClickViewIds(R.id.iv_delete)
        historyAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
               if (view.id==R.id.iv_delete){
                   val key=adapter.getItem(position) as String
                   //移除某个历史记录
                   deleteSearchKey(key)
               }
            }

        })
        //初始化
        binding.searchEdit.setFocusable(true)
        binding.searchEdit.setFocusableInTouchMode(true)
        binding.searchEdit.requestFocus()
        showKeyBoard()
    }

    override fun onClick(v: View?) {
        val id=v?.id
        // A tap on the main layout closes the screen just like the cancel text.
        if (id==R.id.tv_cancel_search||id==R.id.ly_search_main) finish()
        if (id==R.id.tv_clear_history){
            //清除搜索历史
            clearAllHistory()
        }
        if (id==R.id.iv_clear){
            //清空搜索框
            binding.searchEdit.setText("")
        }
    }

    override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {
    }
    //搜索框搜索结果
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        // Loading more ends with every answer. Results are applied only when rCode is 1000 and at
        // least one POI came back. Page 1 replaces the list, and any later page is appended. A
        // first page with nothing found empties the list.
        binding.refreshLayout.finishLoadMore()
        if (rCode==AMapException.CODE_AMAP_SUCCESS&&result?.pois!=null&&result.pois.size>0){
            binding.searchResultLayout.visibility = View.VISIBLE
            binding.historyLayout.visibility = View.GONE
            if (pageNum==1){
                searchAdapter?.setList(result.pois)
            }else{
                searchAdapter?.addData(result.pois)
            }
        }else if (pageNum==1){
            searchAdapter?.setList(null)
        }
    }

    //搜索框搜索
    fun keySearch(){
        val key=binding.searchEdit.text.toString()
        if (StringUtils.isEmpty(key)){
            // An emptied box shows the history again in place of the results.
            binding.clearIcon.visibility = View.GONE
            binding.searchResultLayout.visibility = View.GONE
            if ((localSearchKeys?.keys?.size ?: 0) > 0) binding.historyLayout.visibility = View.VISIBLE
            return
        }
        binding.clearIcon.visibility = View.VISIBLE
        // The city code comes from the last fix held by LocationUtil and stays as the literal
        // empty string when there is none.
        var city=""
        if (LocationUtil.aMapLocation!=null){
            city=LocationUtil.aMapLocation!!.cityCode //获取当前定位城市code
        }
        val query=PoiSearchV2.Query(key,"",city)
        query.pageSize=pageSize
        query.pageNum=pageNum
        // A new search object is built for every call, each with this activity as its listener, so
        // every request reports back to onPoiSearched.
        val poiSearch=PoiSearchV2(this,query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    //清空全部历史搜索
    fun clearAllHistory(){
        val dialog=CommonDialog(this)
        dialog.show()
        dialog.setMessage(getString(R.string.search_clear_all_tips))
        dialog.setConfirmListener(object :CommonDialog.CommonDialogConfirmListener{
            override fun onConfirm() {
                dialog.dismiss()
                // The stored entry is removed even if nothing was loaded in memory; the list and
                // layout are updated only when localSearchKeys exists.
                SpUtils.remove(Constants.Local.LOCAL_SEARCH_KEY)
                if (localSearchKeys!=null){
                    localSearchKeys!!.keys.clear()
                    //刷新列表
                    historyAdapter.setList(localSearchKeys!!.keys)
                    //隐藏历史列表
                    binding.historyLayout.visibility = View.GONE
                }
            }

            override fun onCancel() {

            }
        })
    }

    //移除某个搜索历史记录
    fun deleteSearchKey(key: String){
        if (localSearchKeys!=null){
            if (localSearchKeys!!.keys.size>0){
                // The updated history is written back to storage even when the list was already
                // empty.
                localSearchKeys!!.keys.remove(key)
            }
            SpUtils.put(Constants.Local.LOCAL_SEARCH_KEY,localSearchKeys)
            if (localSearchKeys!!.keys.size>0) binding.historyLayout.visibility = View.VISIBLE
            else binding.historyLayout.visibility = View.GONE
            historyAdapter.setList(localSearchKeys!!.keys)
        }
    }

    //缓存key
    fun saveCacheKey(saveKey: String){
        if (localSearchKeys==null){
            localSearchKeys= SearchKeyBean(ArrayList())
        }
        if (localSearchKeys!=null){
            // A keyword is appended only if not already present, and storage is written only when
            // something was added. For example, with [a, b], saving b changes nothing, while
            // saving c stores [a, b, c].
            if (localSearchKeys!!.keys.size>0){
                var isHad=false
                for (key in localSearchKeys!!.keys){
                    if (saveKey==key){
                        isHad=true
                    }
                }
                if (!isHad){
                    localSearchKeys!!.keys.add(saveKey)
                    SpUtils.put(Constants.Local.LOCAL_SEARCH_KEY,localSearchKeys)
                }
            }else{
                localSearchKeys!!.keys.add(saveKey)
                SpUtils.put(Constants.Local.LOCAL_SEARCH_KEY,localSearchKeys)
            }
            if (localSearchKeys!!.keys.size>0) binding.historyLayout.visibility = View.VISIBLE
            else binding.historyLayout.visibility = View.GONE
            historyAdapter.setList(localSearchKeys!!.keys)
        }
    }

    //搜索完成 数据带回
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This listener belongs to the result list, so the item is a search result and its title
        // becomes the saved history keyword.
        val item=adapter.getItem(position) as PoiItemV2
        item.title.apply {
            saveCacheKey(this)
        }
        // Hands the chosen result to whatever subscribes to this bus tag, before the screen
        // closes.
        EventBus.getDefault().post(BusBeanAny(Constants.BusTag.BUS_TAG_SEARCH_POI_LOCATION,item))
        finish()
    }

    fun showKeyBoard(){
        val imm=getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT only asks for the keyboard, so the system may decline to show it.
        imm.showSoftInput(binding.searchEdit,InputMethodManager.SHOW_IMPLICIT)
    }
}
