package app.chat;

/**
 * Gives the ai_message_table DAO. Declared in Java so that Kotlin callers can write both
 * holder.getDao() and holder.dao, as the code does.
 */
public interface DaoOwner {
    ChatMessageDao getDao();
}
