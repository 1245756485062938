package core.binding

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegates for the views of an activity: the view is looked up with findViewById the first
 * time the property is read (after setContentView) and kept from then on.
 */
object ViewBinder {

    fun <V : View> bindView(activity: Activity, id: Int): ReadOnlyProperty<Any?, V> = LazyView(activity, id)

    fun <V : View> bind(activity: Activity, id: Int): ReadOnlyProperty<Any?, V> = LazyView(activity, id)
}

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = LazyView(this, id)

private class LazyView<V : View>(private val activity: Activity, private val id: Int) : ReadOnlyProperty<Any?, V> {

    private var view: V? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        var found = view
        if (found == null) {
            found = activity.findViewById<V>(id)
                    ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
            view = found
        }
        return found
    }
}
