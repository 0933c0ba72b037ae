package app.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.widget.RemoteViews
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.utils.ReflectUtils

class NotificationInfo : Parcelable, Comparable<NotificationInfo?> {
    @JvmField
    val packageName: String?
    var tag: String? = null
    val id: Int

    @JvmField
    var subtitle: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var postTime: Long = 0

    @JvmField
    var contentIntent: PendingIntent? = null
    var isHidden: Boolean = false

    @TargetApi(18)
    constructor(notification: StatusBarNotification) {
        packageName = notification.packageName
        id = notification.id

        val mNotification: Notification = notification.notification
        val contentView: RemoteViews? = mNotification.contentView
        val members: MutableList<String> = ArrayList<String>()
        if (contentView != null) {
            // Reads the texts set on the content view through its actions via reflection
            try {
                val actions: List<Any> =
                    ReflectUtils.getField(contentView, StringDecoder.decode("", "")) as MutableList<Any>
                for (action: Any in actions) {
                    val methodName: Any? = ReflectUtils.getField(action, StringDecoder.decode("", ""))
                    var methodStr: String? = ""
                    if (methodName != null) {
                        methodStr = if (methodName is String) methodName as String? else methodName.toString()
                    }
                    if (StringDecoder.decode("", "") == methodStr) {
                        this.isHidden = true
                        members.clear()
                        break
                    } else if (StringDecoder.decode("", "") == methodStr) {
                        var viewId: Int? = null
                        try {
                            viewId = ReflectUtils.getField(action, StringDecoder.decode("", "")) as Int
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        }
                        if (viewId != null) {
                            if (members.size < 2) {
                                var value: Any? = ReflectUtils.getField(action, StringDecoder.decode("", ""))
                                var text = ""
                                if (value != null) {
                                    text = if (value is String) {
                                        value as String
                                    } else {
                                        value.toString()
                                    }
                                }
                                if (!TextUtils.isEmpty(text)) {
                                    if (!(text.matches(
                                        pattern.toRegex()
                                    ))) {
                                        members.add(text)
                                    }
                                }
                            } else {
                                break
                            }
                        }
                    }
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        if (!this.isHidden) {
            title = (if (members.size > 0) members.get(0) else mNotification.extras.get(
                StringDecoder.decode("", "")
            ))?.toString()
            val subtitle_ = (if (members.size > 1) members.get(1) else mNotification.tickerText)
            if (subtitle_ != null && subtitle_ is String) {
                this.subtitle = subtitle_
            }
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(this.subtitle)) {
                if (title!!.length > this.subtitle!!.length) {
                    val swap: String? = this.subtitle
                    this.subtitle = title
                    title = swap
                }
                if (title == this.subtitle) {
                    this.subtitle = null
                }
            }
            postTime = mNotification.`when`
            if (postTime == 0L) postTime = System.currentTimeMillis()
            contentIntent = mNotification.contentIntent
        }
    }

    override fun compareTo(another: NotificationInfo?): Int {
        return if (another == null) -1 else another.postTime.compareTo(this.postTime)
    }

    constructor(parcel: Parcel) {
        packageName = parcel.readString()
        tag = parcel.readString()
        id = parcel.readInt()
        subtitle = parcel.readString()
        title = parcel.readString()
        postTime = parcel.readLong()
        contentIntent = parcel.readParcelable<PendingIntent?>(PendingIntent::class.java.getClassLoader())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null != other && NotificationInfo::class.java == other.javaClass) {
            val that: NotificationInfo = other as NotificationInfo
            if (id != that.id) return false
            if (packageName != that.packageName) return false
            if (tag != null) return tag.equals(that.tag) else return null == that.tag
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        var result: Int = packageName.hashCode()
        result = 31 * result + (tag.hashCode())
        result = 31 * result + id
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeString(tag)
        dest.writeInt(id)
        dest.writeString(subtitle)
        dest.writeString(title)
        dest.writeLong(this.postTime)
        dest.writeParcelable(contentIntent, flags)
    }

    companion object {
        @JvmField
        val pattern: String = StringDecoder.decode("", "")

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationInfo?> = object : Parcelable.Creator<NotificationInfo?> {
            override fun createFromParcel(source: Parcel): NotificationInfo? {
                return NotificationInfo(source)
            }

            override fun newArray(size: Int): Array<NotificationInfo?> {
                return arrayOfNulls<NotificationInfo>(size)
            }
        }
    }
}
