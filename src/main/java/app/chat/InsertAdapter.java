/*
 * Turns one entity into an INSERT for one of three tables; the table is fixed by the variant given
 * at construction. Room asks createQuery for the SQL text and calls bind for each entity to fill
 * the positional placeholders, so the column order in each query and the index order in the
 * matching bind branch must stay in step. Strings are bound with bindString or bindNull, booleans
 * as 0 or 1, and a 0 in the first column becomes NULL through nullif.
 */
package app.chat;

import com.mellavo.camerastudy.http.bean.AIMessage;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    // Selects the table: 0 = AI messages, 1 = general information, otherwise users
    public final int variant;

    public final Object owner;

    /**
     * The variant must match the entity type later passed to bind, because each branch there casts
     * without checking.
     */
    public InsertAdapter(Object object, RoomDatabase roomdatabase, int i) {
        super(roomdatabase);
        this.variant = i;
        this.owner = object;
    }

    /**
     * With INSERT OR ABORT, a constraint conflict such as a duplicate key fails the statement with
     * an exception, rather than replacing or skipping the row.
     */
    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // nullif(?, 0) yields NULL when the bound id is 0, so a new message with id 0 gets
                // a NULL key, which SQLite replaces with a fresh row id when the column is an
                // integer primary key; any nonzero id is stored as given.
                return "INSERT OR ABORT INTO `ai_message_table` (`message_id`,`problem_id`,`message_content`,`chat_id`,`message_type`,`message_share_type`,`choosed_answer`,`message_user_id`,`is_broken_message`,`message_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 1:
                // Twenty-four columns, matching the 24 indices bound in branch 1; the key gets the
                // same nullif treatment as in the other two tables.
                return "INSERT OR ABORT INTO `general_information_table` (`informationID`,`language`,`qq`,`weixin`,`weixin_save_time`,`soul_soup`,`soul_soup_save_time`,`monthly_notice`,`monthly_notice_save_time`,`today`,`sevenDay`,`totalLoginDays`,`learn_information_save_time`,`practise_info_title1`,`practise_info_title2`,`practise_info_desc`,`pai_plus_title1`,`pai_plus_desc1`,`pai_plus_url1`,`pai_plus_title2`,`pai_plus_desc2`,`pai_plus_url2`,`image_plus_1`,`image_plus_2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Ten columns, filled by the default branch of bind; every variant other than 0
                // and 1 writes here.
                return "INSERT OR ABORT INTO `mellavo_table` (`userDBID`,`logon_time`,`user_token`,`user_id`,`user_name`,`user_name_type`,`user_is_vip`,`user_is_once_vip`,`user_expire_time`,`chat_times`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Binds by position starting at 1, as SQLite numbers its parameters. Each branch binds every
     * placeholder of its query, so nothing depends on what the reused statement held from the
     * previous entity.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        switch (variant) {
            case 0:
                // If the entity type does not match the variant, this cast throws
                // ClassCastException before anything is bound.
                AIMessage answerMessage = (AIMessage) obj;
                // Index 1 is the message id; a value of 0 here is turned into NULL by the query's
                // nullif.
                supportsqlitestatement.bindLong(1, answerMessage.getMessage_id());
                supportsqlitestatement.bindLong(2, answerMessage.getProblem_id());
                // Each nullable text column is tested first, so bindString only ever sees a
                // non-null value; a missing value is stored as SQL NULL.
                if (answerMessage.getMessage_content() == null) {
                    supportsqlitestatement.bindNull(3);
                } else {
                    supportsqlitestatement.bindString(3, answerMessage.getMessage_content());
                }
                if (answerMessage.getChat_id() == null) {
                    supportsqlitestatement.bindNull(4);
                } else {
                    supportsqlitestatement.bindString(4, answerMessage.getChat_id());
                }
                supportsqlitestatement.bindLong(5, answerMessage.getMessage_type());
                supportsqlitestatement.bindLong(6, answerMessage.getMessage_share_type());
                if (answerMessage.getChoosedAnswerInMessage() == null) {
                    supportsqlitestatement.bindNull(7);
                } else {
                    supportsqlitestatement.bindString(7, answerMessage.getChoosedAnswerInMessage());
                }
                supportsqlitestatement.bindLong(8, answerMessage.getMessageUserID());
                // SQLite has no boolean type, so true is stored as 1 and false as 0, and code
                // reading the column must map it back the same way.
                supportsqlitestatement.bindLong(9, (long) (answerMessage.isBrokenMessage() ? 1 : 0));
                supportsqlitestatement.bindLong(10, answerMessage.getMessageTime());
                break;
            case 1:
                GeneralInformation general_information = (GeneralInformation) obj;
                supportsqlitestatement.bindLong(1, general_information.informationId);
                // One local is reused for each string field, and each gets its own null check. The
                // constructor rejects nulls, but these fields are public and several are not
                // final, so a null can still arrive after later edits.
                String value = general_information.language;
                if (value == null) {
                    supportsqlitestatement.bindNull(2);
                } else {
                    supportsqlitestatement.bindString(2, value);
                }
                value = general_information.qq;
                if (value == null) {
                    supportsqlitestatement.bindNull(3);
                } else {
                    supportsqlitestatement.bindString(3, value);
                }
                value = general_information.weixin;
                if (value == null) {
                    supportsqlitestatement.bindNull(4);
                } else {
                    supportsqlitestatement.bindString(4, value);
                }
                // The save times sit between the strings at the exact positions of the column
                // list: 5, 7, 9 and 13.
                supportsqlitestatement.bindLong(5, general_information.weixinSaveTime);
                value = general_information.soulSoup;
                if (value == null) {
                    supportsqlitestatement.bindNull(6);
                } else {
                    supportsqlitestatement.bindString(6, value);
                }
                supportsqlitestatement.bindLong(7, general_information.soulSoupSaveTime);
                value = general_information.monthlyNotice;
                if (value == null) {
                    supportsqlitestatement.bindNull(8);
                } else {
                    supportsqlitestatement.bindString(8, value);
                }
                supportsqlitestatement.bindLong(9, general_information.monthlyNoticeSaveTime);
                // The three int counters take positions 10 to 12, widened to long by bindLong.
                supportsqlitestatement.bindLong(10, general_information.today);
                supportsqlitestatement.bindLong(11, general_information.sevenDay);
                supportsqlitestatement.bindLong(12, general_information.totalLoginDays);
                supportsqlitestatement.bindLong(13, general_information.learnInformationSaveTime);
                // Positions 14 to 24 are the eleven trailing text columns, bound in the order of
                // the column list.
                value = general_information.practiseInfoTitle1;
                if (value == null) {
                    supportsqlitestatement.bindNull(14);
                } else {
                    supportsqlitestatement.bindString(14, value);
                }
                value = general_information.practiseInfoTitle2;
                if (value == null) {
                    supportsqlitestatement.bindNull(15);
                } else {
                    supportsqlitestatement.bindString(15, value);
                }
                value = general_information.practiseInfoDesc;
                if (value == null) {
                    supportsqlitestatement.bindNull(16);
                } else {
                    supportsqlitestatement.bindString(16, value);
                }
                value = general_information.paiPlusTitle1;
                if (value == null) {
                    supportsqlitestatement.bindNull(17);
                } else {
                    supportsqlitestatement.bindString(17, value);
                }
                value = general_information.paiPlusDesc1;
                if (value == null) {
                    supportsqlitestatement.bindNull(18);
                } else {
                    supportsqlitestatement.bindString(18, value);
                }
                value = general_information.paiPlusUrl1;
                if (value == null) {
                    supportsqlitestatement.bindNull(19);
                } else {
                    supportsqlitestatement.bindString(19, value);
                }
                value = general_information.paiPlusTitle2;
                if (value == null) {
                    supportsqlitestatement.bindNull(20);
                } else {
                    supportsqlitestatement.bindString(20, value);
                }
                value = general_information.paiPlusDesc2;
                if (value == null) {
                    supportsqlitestatement.bindNull(21);
                } else {
                    supportsqlitestatement.bindString(21, value);
                }
                value = general_information.paiPlusUrl2;
                if (value == null) {
                    supportsqlitestatement.bindNull(22);
                } else {
                    supportsqlitestatement.bindString(22, value);
                }
                value = general_information.imagePlus1;
                if (value == null) {
                    supportsqlitestatement.bindNull(23);
                } else {
                    supportsqlitestatement.bindString(23, value);
                }
                value = general_information.imagePlus2;
                if (value == null) {
                    supportsqlitestatement.bindNull(24);
                } else {
                    supportsqlitestatement.bindString(24, value);
                }
                break;
            default:
                // Ten columns for mellavo_table. userDbId goes first and meets the nullif; logonTime
                // and userId are numeric.
                UserBean user = (UserBean) obj;
                supportsqlitestatement.bindLong(1, user.userDbId);
                supportsqlitestatement.bindLong(2, user.logonTime);
                String token = user.token;
                if (token == null) {
                    supportsqlitestatement.bindNull(3);
                } else {
                    supportsqlitestatement.bindString(3, token);
                }
                supportsqlitestatement.bindLong(4, user.userId);
                String userName = user.userName;
                if (userName == null) {
                    supportsqlitestatement.bindNull(5);
                } else {
                    supportsqlitestatement.bindString(5, userName);
                }
                String userNameType = user.userNameType;
                if (userNameType == null) {
                    supportsqlitestatement.bindNull(6);
                } else {
                    supportsqlitestatement.bindString(6, userNameType);
                }
                // Both VIP flags are stored as 1 or 0, at positions 7 and 8.
                supportsqlitestatement.bindLong(7, (long) (user.isVip ? 1 : 0));
                supportsqlitestatement.bindLong(8, (long) (user.isOnceVip ? 1 : 0));
                // expireTime is stored as text, unlike the numeric logonTime; a null value becomes
                // SQL NULL.
                String expireTime = user.expireTime;
                if (expireTime == null) {
                    supportsqlitestatement.bindNull(9);
                } else {
                    supportsqlitestatement.bindString(9, expireTime);
                }
                // chatTimes closes the list at position 10; adding a column means extending both
                // the query text and this branch.
                supportsqlitestatement.bindLong(10, user.chatTimes);
                break;
        }
    }
}
