/*
 * Writes timed reminders into the device calendar through the calendar content provider, and finds
 * or removes events by exact title and description. addEventReminder parses a "yyyy-MM-dd
 * HH:mm:ss" string, fills in default text and passes on to insertEventWithReminder. That method
 * first finds a calendar row or creates a local one as a sync-adapter caller, then inserts an
 * event and a reminder row tied to the new event id. Every public provider entry point first
 * checks NetworkUtils.isInvalid and both calendar permissions. buildOpenServerMessage builds
 * reminder text from an app entity and its kaifu area fields.
 */
package app.util;

import com.hjq.permissions.XXPermissions;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.KaifusEntity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public final class CalendarReminderHelper {
    @NotNull
    public static final String CALENDARS_URI = "content://com.android.calendar/calendars";
    @NotNull
    public static final String EVENTS_URI = "content://com.android.calendar/events";
    @NotNull
    public static final String REMINDERS_URI = "content://com.android.calendar/reminders";
    @NotNull
    public static final String CALENDAR_NAME = "bm";
    @NotNull
    public static final String ACCOUNT_EMAIL = "user@calendar.example";
    @NotNull
    public static final String ACCOUNT_TYPE = "com.android.bamen";
    @NotNull
    public static final String CALENDAR_DISPLAY_NAME = "bamen";
    @NotNull
    public static final CalendarReminderHelper INSTANCE = new CalendarReminderHelper();
    /**
     * Read and write are checked as one set by hasCalendarPermission, so both must be granted
     * before any provider access.
     */
    @NotNull
    public static final String[] permissions = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    @NotNull
    public final String[] getPermissions() {
        return permissions;
    }

    /**
     * Returns false without writing anything when the context check or the permission check fails.
     * minutes goes unchanged into the reminder row's minutes column.
     */
    public final boolean addEventReminder(@Nullable Context context, @Nullable String title, @Nullable String description, @Nullable String dateStr, int minutes) {
        if (!NetworkUtils.isInvalid(context) && hasCalendarPermission(context)) {
            // If dateStr is null or does not match the pattern exactly, parsing throws, the stack
            // trace is printed, and the event keeps this default start of now. A value without the
            // seconds part falls back the same way.
            long startMillis = System.currentTimeMillis();
            try {
                // The wall-clock text is read in the device's default zone, so the same string
                // gives different epoch millis on devices set to different zones.
                startMillis = LocalDateTime.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Null and empty text are both replaced, and title and description get the same fixed
            // default.
            String eventTitle = title;
            if (TextUtils.isEmpty(eventTitle)) {
                eventTitle = "新建提醒";
            }
            String eventDescription = description;
            if (TextUtils.isEmpty(eventDescription)) {
                eventDescription = "新建提醒";
            }
            return insertEventWithReminder(context, eventTitle, eventDescription, startMillis, minutes);
        }
        return false;
    }

    /**
     * Takes the first row the provider returns, whichever calendar that is. It need not be the one
     * insertCalendar made. Gives -1 when the cursor is null or empty, and the finally block closes
     * the cursor even on the early return.
     */
    private final int queryCalendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor query = resolver.query(Uri.parse(CALENDARS_URI), null, null, null, null);
        if (query != null) {
            try {
                if (query.getCount() > 0) {
                    query.moveToFirst();
                    return query.getInt(query.getColumnIndex("_id"));
                }
                return -1;
            } finally {
                query.close();
            }
        }
        return -1;
    }

    /**
     * Creates a local calendar under the fixed account constants. The insert URI carries
     * caller_is_syncadapter=true with the same account name and type, because the calendar
     * provider accepts calendar inserts only from a sync adapter for that account.
     */
    private final long insertCalendar(Context context) {
        TimeZone tz = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put("name", CALENDAR_NAME);
        value.put("account_name", ACCOUNT_EMAIL);
        value.put("account_type", ACCOUNT_TYPE);
        value.put("calendar_displayName", CALENDAR_DISPLAY_NAME);
        value.put("visible", Integer.valueOf(1));
        // opaque blue (0xFF0000FF)
        value.put("calendar_color", Integer.valueOf(-16776961));
        // owner access level
        value.put("calendar_access_level", Integer.valueOf(700));
        value.put("sync_events", Integer.valueOf(1));
        value.put("calendar_timezone", tz.getID());
        value.put("ownerAccount", ACCOUNT_EMAIL);
        value.put("canOrganizerRespond", (Integer) 0);
        Uri syncUri = Uri.parse(CALENDARS_URI).buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", ACCOUNT_EMAIL).appendQueryParameter("account_type", ACCOUNT_TYPE).build();
        Uri result = context.getContentResolver().insert(syncUri, value);
        // A null result means the provider refused the row. Otherwise the new row id is parsed
        // from the end of the returned URI.
        if (result == null) {
            return -1L;
        }
        return ContentUris.parseId(result);
    }

    /**
     * Queries first and creates a calendar only on a miss. It then queries again instead of using
     * the inserted id, so the id returned is whatever queryCalendarId picks first. It is -1 when
     * creation fails.
     */
    private final int getOrCreateCalendarId(Context context) {
        int id = queryCalendarId(context);
        if (id < 0) {
            if (insertCalendar(context) >= 0) {
                id = queryCalendarId(context);
            } else {
                id = -1;
            }
        }
        return id;
    }

    /**
     * The event is inserted before the reminder because the reminder row needs the event id parsed
     * from the event's URI. If the reminder insert fails, the event stays without a reminder and
     * false is returned. Any exception from the provider also gives false.
     */
    private final boolean insertEventWithReminder(Context context, String title, String description, long startMillis, int minutes) {
        if (context == null) {
            return false;
        }
        int calenderId = getOrCreateCalendarId(context);
        if (calenderId < 0) {
            return false;
        }
        try {
            // The round trip through Calendar and Date returns the same millis. Because start and
            // end are equal, the event has zero length.
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(startMillis);
            Date startDate = instance.getTime();
            long start = startDate.getTime();
            long end = start;
            ContentValues event = new ContentValues();
            event.put("title", title);
            event.put("description", description);
            event.put("calendar_id", Integer.valueOf(calenderId));
            event.put("dtstart", Long.valueOf(start));
            event.put("dtend", Long.valueOf(end));
            // The description is also stored as the event location.
            event.put("eventLocation", description);
            TimeZone tz = TimeZone.getDefault();
            event.put("eventTimezone", tz.getID());
            Uri newEvent = context.getContentResolver().insert(Uri.parse(EVENTS_URI), event);
            if (newEvent == null) {
                return false;
            }
            long id = ContentUris.parseId(newEvent);
            ContentValues values = new ContentValues();
            values.put("event_id", Long.valueOf(id));
            values.put("minutes", Integer.valueOf(minutes));
            values.put("method", (Integer) 1);
            Uri result = context.getContentResolver().insert(Uri.parse(REMINDERS_URI), values);
            if (result == null) {
                return false;
            }
            return true;
        } catch (Exception e2) {
            return false;
        }
    }

    /**
     * Returns false whether or not anything was deleted. The result of deleteMatchingEvents is not
     * passed on.
     */
    public final boolean deleteEvent(@Nullable Context context, @Nullable String title, @NotNull String description) {
        if (!NetworkUtils.isInvalid(context) && hasCalendarPermission(context)) {
            deleteMatchingEvents(context, title, description);
        }
        return false;
    }

    /**
     * Scans every event the provider returns, not only those in this helper's calendar. An empty
     * title or description matches nothing. A delete count of -1 stops the scan with false.
     * Otherwise the result is true after the scan, even when nothing matched. A null context or
     * cursor gives false.
     */
    private final boolean deleteMatchingEvents(Context context, String title, String description) {
        if (context == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor query = resolver.query(Uri.parse(EVENTS_URI), null, null, null, null);
        if (query != null) {
            try {
                if (query.getCount() > 0) {
                    for (query.moveToFirst(); !query.isAfterLast(); query.moveToNext()) {
                        String titleNames = query.getString(query.getColumnIndex("title"));
                        String descriptionNames = query.getString(query.getColumnIndex("description"));
                        if (!TextUtils.isEmpty(title) && Intrinsics.areEqual(title, titleNames)) {
                            if (!TextUtils.isEmpty(description) && Intrinsics.areEqual(description, descriptionNames)) {
                                int id = query.getInt(query.getColumnIndex("_id"));
                                Uri deleteUri = ContentUris.withAppendedId(Uri.parse(EVENTS_URI), id);
                                int rows = context.getContentResolver().delete(deleteUri, null, null);
                                if (rows == -1) {
                                    return false;
                                }
                            }
                        }
                    }
                }
                return true;
            } finally {
                query.close();
            }
        }
        return false;
    }

    /**
     * Gives false when the context or permission check fails, without querying.
     */
    public final boolean hasEvent(@Nullable Context context, @Nullable String title, @Nullable String description) {
        return !NetworkUtils.isInvalid(context) && hasCalendarPermission(context) ? containsEvent(context, title, description) : false;
    }

    /**
     * Reads null title and description columns as "". Unlike deleteMatchingEvents, empty arguments
     * can match, so title "" and description "" match an event with both columns null. Iteration
     * starts with moveToNext from before the first row, so the first row is included. Exceptions
     * are swallowed and read as no match.
     */
    private final boolean containsEvent(Context context, String title, String description) {
        if (context == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor query = resolver.query(Uri.parse(EVENTS_URI), null, null, null, null);
        if (query == null) {
            return false;
        }
        try {
            if (query.getCount() > 0) {
                while (query.moveToNext()) {
                    String titleNames = query.getString(query.getColumnIndex("title"));
                    if (titleNames == null) {
                        titleNames = "";
                    }
                    String descriptionNames = query.getString(query.getColumnIndex("description"));
                    if (descriptionNames == null) {
                        descriptionNames = "";
                    }
                    if (title != null && Intrinsics.areEqual(title, titleNames) && description != null) {
                        if (Intrinsics.areEqual(description, descriptionNames)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e2) {
            // a failed query counts as no matching event
        } finally {
            query.close();
        }
        return false;
    }

    /**
     * A null context gives false. The permission array is passed as a fresh copy.
     */
    public final boolean hasCalendarPermission(@Nullable Context context) {
        if (context != null) {
            return XXPermissions.isGranted(context, Arrays.copyOf(permissions, permissions.length));
        }
        return false;
    }

    /**
     * Builds appName + appId + space + area + areaName + a fixed suffix. For example, name "Foo",
     * id 12, area "S3" and areaName "East" give "Foo12 S3East" followed by the suffix. A missing
     * app gives a "0 " prefix, and a null entity gives "".
     */
    @NotNull
    public final String buildOpenServerMessage(@Nullable AppInfoEntity entity) {
        if (entity == null) {
            return "";
        }
        String appName = "";
        int appId = 0;
        if (entity.getApp() != null) {
            AppEntity app = entity.getApp();
            appId = app != null ? app.getId() : 0;
            // appName can become null here. TextUtils.isEmpty on the append below turns that null
            // into "" rather than the text "null".
            appName = app != null ? app.getName() : null;
        }
        String area = "";
        String areaName = "";
        if (entity.getKaifu() != null) {
            KaifusEntity kaifu = entity.getKaifu();
            String kaifuArea = null;
            if (kaifu != null) {
                kaifuArea = kaifu.getArea();
            }
            area = kaifuArea;
            KaifusEntity kaifu2 = entity.getKaifu();
            String kaifuAreaName = null;
            if (kaifu2 != null) {
                kaifuAreaName = kaifu2.getAreaName();
            }
            areaName = kaifuAreaName;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(!TextUtils.isEmpty(appName) ? appName : "");
        sb.append(appId);
        sb.append(' ');
        String titlePrefix = sb.toString();
        if (!TextUtils.isEmpty(area)) {
            StringBuilder builder = new StringBuilder();
            builder.append(titlePrefix);
            builder.append(area);
            titlePrefix = builder.toString();
        }
        String reminderTitle = TextUtils.isEmpty(areaName) ? titlePrefix : titlePrefix + areaName;
        StringBuilder builder = new StringBuilder();
        builder.append(reminderTitle);
        builder.append(" - 5分钟后即将开服");
        return builder.toString();
    }
}
