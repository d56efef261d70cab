/*
 * Builds the SQL and the bindings that delete or update one entity by its key, with the target
 * fixed by a variant: delete an AI message, update an AI message, or update a general information
 * row. Room calls createQuery for the text and bind for each entity. The two message variants
 * share bindMessage, which switches on the same variant to bind either just the key or the full
 * row. Each update binds every column and then the key again for its WHERE clause.
 */
package app.chat;

import com.mellavo.camerastudy.http.bean.AIMessage;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // 0 = delete AI message, 1 = update AI message, otherwise update general information
    public final int variant;

    public final Object owner;

    /**
     * The variant must agree with the entity type passed to bind, because the casts there are
     * unchecked.
     */
    public UpdateDeleteAdapter(Object object, RoomDatabase roomdatabase, int i) {
        super(roomdatabase);
        variant = i;
        owner = object;
    }

    /**
     * With UPDATE OR ABORT, a constraint conflict fails with an exception rather than overwriting
     * another row. An update whose key matches no row changes nothing and raises no error.
     */
    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // A single placeholder, filled with the message id by the variant 0 branch of
                // bindMessage.
                return "DELETE FROM `ai_message_table` WHERE `message_id` = ?";
            case 1:
                // Eleven placeholders: ten column values, then the key at 11 for the WHERE clause.
                // The same id fills both, so the row keeps its key; message id 7 is bound as 7 at
                // position 1 and again at 11. There is no nullif here, so an id of 0 only matches
                // a row whose key is 0.
                return "UPDATE OR ABORT `ai_message_table` SET `message_id` = ?,`problem_id` = ?,`message_content` = ?,`chat_id` = ?,`message_type` = ?,`message_share_type` = ?,`choosed_answer` = ?,`message_user_id` = ?,`is_broken_message` = ?,`message_time` = ? WHERE `message_id` = ?";
            default:
                // Twenty-five placeholders: all 24 columns, then informationID again at 25 for the
                // WHERE clause.
                return "UPDATE OR ABORT `general_information_table` SET `informationID` = ?,`language` = ?,`qq` = ?,`weixin` = ?,`weixin_save_time` = ?,`soul_soup` = ?,`soul_soup_save_time` = ?,`monthly_notice` = ?,`monthly_notice_save_time` = ?,`today` = ?,`sevenDay` = ?,`totalLoginDays` = ?,`learn_information_save_time` = ?,`practise_info_title1` = ?,`practise_info_title2` = ?,`practise_info_desc` = ?,`pai_plus_title1` = ?,`pai_plus_desc1` = ?,`pai_plus_url1` = ?,`pai_plus_title2` = ?,`pai_plus_desc2` = ?,`pai_plus_url2` = ?,`image_plus_1` = ?,`image_plus_2` = ? WHERE `informationID` = ?";
        }
    }

    /**
     * Cases 0 and 1 both hand off to bindMessage, which then chooses between key-only and full-row
     * binding by the same variant.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        switch (variant) {
            case 0:
                bindMessage(supportsqlitestatement, (AIMessage) obj);
                break;
            case 1:
                bindMessage(supportsqlitestatement, (AIMessage) obj);
                break;
            default:
                // If an entity other than GeneralInformation reaches the default variant, this
                // cast throws ClassCastException.
                GeneralInformation info = (GeneralInformation) obj;
                supportsqlitestatement.bindLong(1, info.informationId);
                String s;
                // This follows the same null-or-string pattern as the insert adapter; positions 1
                // to 24 match the SET list one for one.
                s = info.language;
                if (s == null) {
                    supportsqlitestatement.bindNull(2);
                } else {
                    supportsqlitestatement.bindString(2, s);
                }
                s = info.qq;
                if (s == null) {
                    supportsqlitestatement.bindNull(3);
                } else {
                    supportsqlitestatement.bindString(3, s);
                }
                s = info.weixin;
                if (s == null) {
                    supportsqlitestatement.bindNull(4);
                } else {
                    supportsqlitestatement.bindString(4, s);
                }
                // The numeric fields go to positions 5, 7, 9 and 10 to 13, in the order of the SET
                // list.
                supportsqlitestatement.bindLong(5, info.weixinSaveTime);
                s = info.soulSoup;
                if (s == null) {
                    supportsqlitestatement.bindNull(6);
                } else {
                    supportsqlitestatement.bindString(6, s);
                }
                supportsqlitestatement.bindLong(7, info.soulSoupSaveTime);
                s = info.monthlyNotice;
                if (s == null) {
                    supportsqlitestatement.bindNull(8);
                } else {
                    supportsqlitestatement.bindString(8, s);
                }
                supportsqlitestatement.bindLong(9, info.monthlyNoticeSaveTime);
                supportsqlitestatement.bindLong(10, info.today);
                supportsqlitestatement.bindLong(11, info.sevenDay);
                supportsqlitestatement.bindLong(12, info.totalLoginDays);
                supportsqlitestatement.bindLong(13, info.learnInformationSaveTime);
                s = info.practiseInfoTitle1;
                if (s == null) {
                    supportsqlitestatement.bindNull(14);
                } else {
                    supportsqlitestatement.bindString(14, s);
                }
                s = info.practiseInfoTitle2;
                if (s == null) {
                    supportsqlitestatement.bindNull(15);
                } else {
                    supportsqlitestatement.bindString(15, s);
                }
                s = info.practiseInfoDesc;
                if (s == null) {
                    supportsqlitestatement.bindNull(16);
                } else {
                    supportsqlitestatement.bindString(16, s);
                }
                s = info.paiPlusTitle1;
                if (s == null) {
                    supportsqlitestatement.bindNull(17);
                } else {
                    supportsqlitestatement.bindString(17, s);
                }
                s = info.paiPlusDesc1;
                if (s == null) {
                    supportsqlitestatement.bindNull(18);
                } else {
                    supportsqlitestatement.bindString(18, s);
                }
                s = info.paiPlusUrl1;
                if (s == null) {
                    supportsqlitestatement.bindNull(19);
                } else {
                    supportsqlitestatement.bindString(19, s);
                }
                s = info.paiPlusTitle2;
                if (s == null) {
                    supportsqlitestatement.bindNull(20);
                } else {
                    supportsqlitestatement.bindString(20, s);
                }
                s = info.paiPlusDesc2;
                if (s == null) {
                    supportsqlitestatement.bindNull(21);
                } else {
                    supportsqlitestatement.bindString(21, s);
                }
                s = info.paiPlusUrl2;
                if (s == null) {
                    supportsqlitestatement.bindNull(22);
                } else {
                    supportsqlitestatement.bindString(22, s);
                }
                s = info.imagePlus1;
                if (s == null) {
                    supportsqlitestatement.bindNull(23);
                } else {
                    supportsqlitestatement.bindString(23, s);
                }
                s = info.imagePlus2;
                if (s == null) {
                    supportsqlitestatement.bindNull(24);
                } else {
                    supportsqlitestatement.bindString(24, s);
                }
                // Position 25 repeats the key for the WHERE clause; without it, that placeholder
                // would not carry this row's key and the update would not reach the intended row.
                supportsqlitestatement.bindLong(25, info.informationId);
                break;
        }
    }

    /**
     * bind calls this for variants 0 and 1; its own switch then separates the delete from the
     * update.
     */
    public final void bindMessage(SupportSQLiteStatement supportsqlitestatement, AIMessage message) {
        switch (variant) {
            // The delete needs only the key, which matches the single placeholder of its query.
            case 0:
                supportsqlitestatement.bindLong(1, message.getMessage_id());
                break;
            default:
                // The full row in column order: positions 1 to 10 follow the same order as the
                // insert's message binding.
                supportsqlitestatement.bindLong(1, message.getMessage_id());
                supportsqlitestatement.bindLong(2, message.getProblem_id());
                if (message.getMessage_content() == null) {
                    supportsqlitestatement.bindNull(3);
                } else {
                    supportsqlitestatement.bindString(3, message.getMessage_content());
                }
                if (message.getChat_id() == null) {
                    supportsqlitestatement.bindNull(4);
                } else {
                    supportsqlitestatement.bindString(4, message.getChat_id());
                }
                supportsqlitestatement.bindLong(5, message.getMessage_type());
                supportsqlitestatement.bindLong(6, message.getMessage_share_type());
                if (message.getChoosedAnswerInMessage() == null) {
                    supportsqlitestatement.bindNull(7);
                } else {
                    supportsqlitestatement.bindString(7, message.getChoosedAnswerInMessage());
                }
                supportsqlitestatement.bindLong(8, message.getMessageUserID());
                // The broken flag is stored as 1 or 0.
                supportsqlitestatement.bindLong(9, message.isBrokenMessage() ? 1 : 0);
                supportsqlitestatement.bindLong(10, message.getMessageTime());
                // The key is bound again at 11, for WHERE message_id = ?.
                supportsqlitestatement.bindLong(11, message.getMessage_id());
                break;
        }
    }
}
