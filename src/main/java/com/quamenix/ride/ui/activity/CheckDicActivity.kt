/*
 * Loads a dictionary list from the network in the app's language, groups its entries by category
 * into collapsible nodes for one list, and offers a text search over the same entries in a second
 * list. initData picks the language and calls getList, whose success callback hands the response
 * to initListData, which fills both the tree adapter and searchList. nodeAdapter is assigned in
 * initView, so initListData relies on that having run first. Each edit of the search box runs
 * searchTitle, which switches between the tree and the result list. Tapping an entry in either
 * list opens DicDetailActivity with the entry's code under "error_code".
 */
package com.quamenix.ride.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamenix.ride.R
import com.quamenix.ride.base.BaseActivity
import com.quamenix.ride.bean.DicDetailBean
import com.quamenix.ride.databinding.ActivityCheckDicBinding
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.RideService
import com.quamenix.ride.ui.adapter.DicSearchAdapter
import com.quamenix.ride.ui.adapter.DicTitleAdapter
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.language.MultiLanguages
import node.DicContentItem
import node.DicGroupNode

class CheckDicActivity : BaseActivity() {
    lateinit var binding: ActivityCheckDicBinding
    /**
     * searchList holds every entry flattened across categories and is rebuilt by initListData;
     * searchResultList is the filtered subset shown by searchAdapter.
     */
    var searchList  = arrayListOf<DicContentItem>()
    var searchResultList  = arrayListOf<DicContentItem>()
    /**
     * Holds only "de" or "en" once initData has run, and is sent with the list request.
     */
    var lang = "en"
    override fun createContentView(): ViewGroup {
        binding = ActivityCheckDicBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var nodeAdapter: DicTitleAdapter
    lateinit var searchAdapter: DicSearchAdapter

    fun getList(){
        netRequest<ArrayList<DicDetailBean>> {
            request { RetrofitCreator.create(RideService::class.java).getDicList(SpUtils.accessToken, lang) }
            success {
                // A null or empty response leaves both lists as they were.
                if (!it.isNullOrEmpty() && it.size>0){
                    initListData(it)
                }

            }
        }

    }

    override fun initData() {
        // Every language other than German falls back to English.
        lang = if (MultiLanguages.getAppLanguage(this).language ==  "de") "de" else "en"
        getList()
    }

    fun initListData(dataList: ArrayList<DicDetailBean>) {
        val list = ArrayList<BaseExpandNode>()
        // Clearing first keeps entries from doubling if the list is loaded again.
        searchList.clear()
        // Group the entries by category, keeping the order in which categories first appear
        val map = LinkedHashMap<String, ArrayList<DicDetailBean>>()
        for (item in dataList) {
            val key = item.category
            // For categories A, B, A in that order the map becomes A with entries 1 and 3, then B
            // with entry 2.
            if (!map.contains(key)) {
                map[key] = arrayListOf()
            }
            map[key]?.add(item)
        }
        map.forEach { ( category , details) ->
            val items =  details.map { DicContentItem(it.title,it.code) }
            searchList.addAll(items)
            val childNodes: MutableList<BaseNode> = ArrayList(items)
            val groupNode = DicGroupNode(childNodes,category)
            // Groups start collapsed, so only category headers show at first.
            groupNode.isExpanded = false
            list.add(groupNode)
        }

        nodeAdapter.setList(list)
    }


    override fun initView() {
        binding.commonHead.tvTitle.text = getString(R.string.service_check_dictionary)
        binding.commonHead.ivBack.visibility = View.VISIBLE
        nodeAdapter = DicTitleAdapter()
        binding.recycleView.layoutManager = LinearLayoutManager(this@CheckDicActivity)
        binding.recycleView.adapter = nodeAdapter
        nodeAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // View type 0 toggles a group open or closed; type 1 is cast to DicContentItem and
                // opens its detail screen.
                when (adapter.getItemViewType(position)) {
                    0 -> {
                        nodeAdapter.expandOrCollapse(position)
                    }
                    1 -> {
                        val item = adapter.getItem(position) as DicContentItem
                        val bundle = Bundle()
                        bundle.putString("error_code", item.code)
                        openActivity(DicDetailActivity::class.java, bundle)
                    }
                }
            }
        })

        searchAdapter = DicSearchAdapter()
        binding.searchRecycleView.layoutManager = LinearLayoutManager(this@CheckDicActivity)
        binding.searchRecycleView.adapter = searchAdapter
        searchAdapter.setEmptyView(R.layout.empty_view)
        searchAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as DicContentItem
                val bundle = Bundle()
                bundle.putString("error_code",item.code)
                openActivity(DicDetailActivity::class.java,bundle)
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                Log.d(TAG, "afterTextChanged: $s")
                // Reads the field's current text rather than the callback argument, so a null
                // Editable still yields a string.
                searchTitle(binding.editSearch.text.toString())
            }
        })

    }

    fun searchTitle(query: String) {
        searchResultList.clear()
        // An empty query hides the results and shows the category tree again.
        if (StringUtils.isEmpty(query)) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.searchRecycleView.visibility = View.GONE
        } else {
            for (item in searchList){
                // The match is a case-sensitive substring test, so "err" does not match a title
                // containing only "Error".
                if (item.childTitle.contains(query)){
                    searchResultList.add(item)
                }
            }
            searchAdapter.setSearch(query)
            binding.refreshLayout.visibility = View.GONE
            binding.searchRecycleView.visibility = View.VISIBLE
            // The same list object is cleared at the top of every call, then handed to the adapter
            // again.
            searchAdapter.setList(searchResultList)
        }
    }





}
