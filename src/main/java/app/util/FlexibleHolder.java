/*
 * Pairs an int with an object whose roles depend on the caller. The pair can be a bottom-sheet
 * state with its behavior for an accessibility command, a cursor index with a list, or a quality
 * with a compress format for bitmap-to-bytes transcoding. Each method casts data to what it
 * expects, so a holder must be built for the method that will be called on it. A static method
 * separately checks a Room database against three expected table definitions.
 */
package app.util;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

import androidx.room.RoomOpenHelper;

import com.bumptech.glide.load.Options;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * The meaning of type and data depends on the constructor: an index with a list or a quality with
 * a compress format. The library parts for a build mode, result status or dialog params are in
 * FlexibleHolderLibraryParts.
 */
public class FlexibleHolder implements ResourceTranscoder, AccessibilityViewCommand {

    /**
     * Cast by each method to the object it needs: a BottomSheetBehavior, a List or a
     * Bitmap.CompressFormat.
     */
    public Object data;
    /**
     * Read as a bottom-sheet state, a list index or a compression quality, depending on the
     * method.
     */
    public int type;

    /**
     * Leaves data null and type 0, so any of the instance methods called before the fields are set
     * fails on the null data.
     */
    public FlexibleHolder() {

    }

    public FlexibleHolder(int type, Object data) {
        initFields(type, data);
    }

    /**
     * Stores the array reference itself as data, without copying it.
     */
    public FlexibleHolder(int type, Object[] data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Code 12 gives an empty StringBuilder with type 0. Any other code yields JPEG at quality 100
     * for transcode.
     */
    private void initByCode(int code) {
        switch (code) {
            case 12:
                data = new StringBuilder();
                type = 0;
                break;
            default:
                initFields(100, Bitmap.CompressFormat.JPEG);
        }
    }

    /**
     * Shared by the two-argument constructor and the default code path, so both set the pair the
     * same way.
     */
    private void initFields(int type, Object data) {
        this.data = data;
        this.type = type;
    }

    /**
     * Unlike the (int, Object) form, the single int is a code and not the type. Passing 7, for
     * example, yields type 100 with JPEG as data.
     */
    public FlexibleHolder(int type) {
        initByCode(type);
    }

    /**
     * Compares each expected table with TableInfo.read of the live database, in the order
     * messages, users, general information. Each expected table is built from a column map with
     * empty foreign-key and index sets. The first mismatch returns a failed result whose text
     * holds both descriptions, and later tables are not checked. Only when all three match is a
     * valid result with a null message returned.
     */
    public static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase database) {
        HashMap messageColumns = new HashMap<>(10);
        // Column arguments are name, SQL type, not-null, primary-key position, default value and
        // how the column was created. Position 1 marks the id as the single primary key, and 0
        // marks every other column.
        messageColumns.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, 1));
        messageColumns.put("problem_id", new TableInfo.Column("problem_id", "INTEGER", true, 0, null, 1));
        messageColumns.put("message_content", new TableInfo.Column("message_content", "TEXT", true, 0, null, 1));
        messageColumns.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 0, null, 1));
        messageColumns.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, 1));
        messageColumns.put("message_share_type", new TableInfo.Column("message_share_type", "INTEGER", true, 0, null, 1));
        messageColumns.put("choosed_answer", new TableInfo.Column("choosed_answer", "TEXT", true, 0, null, 1));
        messageColumns.put("message_user_id", new TableInfo.Column("message_user_id", "INTEGER", true, 0, null, 1));
        messageColumns.put("is_broken_message", new TableInfo.Column("is_broken_message", "INTEGER", true, 0, null, 1));
        messageColumns.put("message_time", new TableInfo.Column("message_time", "INTEGER", true, 0, null, 1));
        HashSet messageForeignKeys = new HashSet<>(0);
        HashSet messageIndices = new HashSet<>(0);
        TableInfo expectedMessages = new TableInfo("ai_message_table", messageColumns, messageForeignKeys, messageIndices);
        TableInfo foundMessages = TableInfo.read(database, "ai_message_table");
        if (!expectedMessages.equals(foundMessages)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "ai_message_table(com.mellavo.camerastudy.http.bean.AIMessage).\n Expected:\n" + expectedMessages + "\n Found:\n"
                    + foundMessages);
        }
        HashMap userColumns = new HashMap<>(10);
        userColumns.put("userDBID", new TableInfo.Column("userDBID", "INTEGER", true, 1, null, 1));
        userColumns.put("logon_time", new TableInfo.Column("logon_time", "INTEGER", true, 0, null, 1));
        userColumns.put("user_token", new TableInfo.Column("user_token", "TEXT", true, 0, null, 1));
        userColumns.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        userColumns.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
        userColumns.put("user_name_type", new TableInfo.Column("user_name_type", "TEXT", true, 0, null, 1));
        userColumns.put("user_is_vip", new TableInfo.Column("user_is_vip", "INTEGER", true, 0, null, 1));
        userColumns.put("user_is_once_vip", new TableInfo.Column("user_is_once_vip", "INTEGER", true, 0, null, 1));
        // The only nullable column in the three tables, so the expire time may be absent.
        userColumns.put("user_expire_time", new TableInfo.Column("user_expire_time", "TEXT", false, 0, null, 1));
        // chat_times must also carry the default value "0"; a live column without that default
        // fails validation.
        userColumns.put("chat_times", new TableInfo.Column("chat_times", "INTEGER", true, 0, "0", 1));
        HashSet userForeignKeys = new HashSet<>(0);
        HashSet userIndices = new HashSet<>(0);
        TableInfo expectedUsers = new TableInfo("mellavo_table", userColumns, userForeignKeys, userIndices);
        TableInfo foundUsers = TableInfo.read(database, "mellavo_table");
        if (!expectedUsers.equals(foundUsers)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "mellavo_table(com.mellavo.camerastudy.database.UserBean).\n Expected:\n" + expectedUsers + "\n Found:\n" + foundUsers);
        }
        HashMap infoColumns = new HashMap<>(24);
        infoColumns.put("informationID", new TableInfo.Column("informationID", "INTEGER", true, 1, null, 1));
        infoColumns.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        infoColumns.put("qq", new TableInfo.Column("qq", "TEXT", true, 0, null, 1));
        infoColumns.put("weixin", new TableInfo.Column("weixin", "TEXT", true, 0, null, 1));
        infoColumns.put("weixin_save_time", new TableInfo.Column("weixin_save_time", "INTEGER", true, 0, null, 1));
        infoColumns.put("soul_soup", new TableInfo.Column("soul_soup", "TEXT", true, 0, null, 1));
        infoColumns.put("soul_soup_save_time", new TableInfo.Column("soul_soup_save_time", "INTEGER", true, 0, null, 1));
        infoColumns.put("monthly_notice", new TableInfo.Column("monthly_notice", "TEXT", true, 0, null, 1));
        infoColumns.put("monthly_notice_save_time", new TableInfo.Column("monthly_notice_save_time", "INTEGER", true, 0, null, 1));
        infoColumns.put("today", new TableInfo.Column("today", "INTEGER", true, 0, null, 1));
        infoColumns.put("sevenDay", new TableInfo.Column("sevenDay", "INTEGER", true, 0, null, 1));
        infoColumns.put("totalLoginDays", new TableInfo.Column("totalLoginDays", "INTEGER", true, 0, null, 1));
        infoColumns.put("learn_information_save_time", new TableInfo.Column("learn_information_save_time", "INTEGER", true, 0, null, 1));
        infoColumns.put("practise_info_title1", new TableInfo.Column("practise_info_title1", "TEXT", true, 0, null, 1));
        infoColumns.put("practise_info_title2", new TableInfo.Column("practise_info_title2", "TEXT", true, 0, null, 1));
        infoColumns.put("practise_info_desc", new TableInfo.Column("practise_info_desc", "TEXT", true, 0, null, 1));
        infoColumns.put("pai_plus_title1", new TableInfo.Column("pai_plus_title1", "TEXT", true, 0, null, 1));
        infoColumns.put("pai_plus_desc1", new TableInfo.Column("pai_plus_desc1", "TEXT", true, 0, null, 1));
        infoColumns.put("pai_plus_url1", new TableInfo.Column("pai_plus_url1", "TEXT", true, 0, null, 1));
        infoColumns.put("pai_plus_title2", new TableInfo.Column("pai_plus_title2", "TEXT", true, 0, null, 1));
        infoColumns.put("pai_plus_desc2", new TableInfo.Column("pai_plus_desc2", "TEXT", true, 0, null, 1));
        infoColumns.put("pai_plus_url2", new TableInfo.Column("pai_plus_url2", "TEXT", true, 0, null, 1));
        infoColumns.put("image_plus_1", new TableInfo.Column("image_plus_1", "TEXT", true, 0, null, 1));
        infoColumns.put("image_plus_2", new TableInfo.Column("image_plus_2", "TEXT", true, 0, null, 1));
        HashSet infoForeignKeys = new HashSet<>(0);
        HashSet infoIndices = new HashSet<>(0);
        TableInfo expectedInfo = new TableInfo("general_information_table", infoColumns, infoForeignKeys, infoIndices);
        TableInfo foundInfo = TableInfo.read(database, "general_information_table");
        if (!expectedInfo.equals(foundInfo)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "general_information_table(com.mellavo.camerastudy.database.GeneralInformation).\n Expected:\n" + expectedInfo
                    + "\n Found:\n" + foundInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior) data).setState(type);
        return true;
    }

    /**
     * type is the index of the next element: with a list of 3 items, type 2 gives true and type 3
     * gives false.
     */
    public final boolean hasNext() {
        return this.type < ((List) this.data).size();
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // Compresses the bitmap with the stored format and quality into memory and returns the
        // encoded bytes in a new resource.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.data, this.type, stream);
        // Recycled only after compress has finished reading the bitmap; recycling earlier would
        // release the bitmap while it is still being encoded.
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }
}
