package app.ui.handlers.data;

/**
 * The chat messages DAO as ChatsDatabase hands it out; ChatDaoImpl is the Room DAO.
 */
public interface ChatDao {
}
