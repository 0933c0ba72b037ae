package app.clean.ui

import com.ralrobex.expert.app.main.adapter.VideoCategoryItem
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.d_2

// index selects which of the combined two-argument functions this instance performs
class ReducerFunction(private val index: Int) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        when (index) {
            0 -> {
                var level1: VideoCategoryItem = p1 as VideoCategoryItem
                var n: VideoCategoryItem = p2 as VideoCategoryItem
                return level1.order.compareTo(n.order)
            }
            1 -> {
                var acc: String = p1 as String
                var element: CoroutineContext.Element = p2 as CoroutineContext.Element
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            else -> {
                var acc: CoroutineContext = p1 as CoroutineContext
                val element: CoroutineContext.Element = p2 as CoroutineContext.Element
                val minusKey: CoroutineContext = acc.minusKey(element.key)
                return if (minusKey === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor: ContinuationInterceptor? = minusKey[ContinuationInterceptor.Key]
                    if (interceptor == null) {
                        d_2(element, minusKey)
                    } else {
                        val left: CoroutineContext = minusKey.minusKey(ContinuationInterceptor.Key)
                        if (left === EmptyCoroutineContext)
                            d_2(interceptor, element)
                        else
                            d_2(
                                    interceptor,
                                    d_2(element, left)
                            )
                    }
                }
            }
        }
    }
}
