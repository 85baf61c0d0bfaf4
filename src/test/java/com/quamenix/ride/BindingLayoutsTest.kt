package com.quamenix.ride

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class with an inflate method inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val names = File("target/classes/com/quamenix/ride/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in names) {
            val type = Class.forName("com.quamenix.ride.databinding.$name")
            val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 } ?: continue
            // a new activity each, so that the map screens' <fragment> tags inflate too
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
            try {
                // bind() throws when a bound view is missing or of another class
                inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false) as ViewBinding
                inflated++
            } catch (e: InvocationTargetException) {
                failures += "$name: ${e.targetException}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        assertTrue("no binding inflated", inflated > 0)
    }
}
