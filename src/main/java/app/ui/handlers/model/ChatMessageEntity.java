package app.ui.handlers.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored chat message with a profile; isSent is true for the local user's messages.
 */
@Entity(tableName = "ChatMessage")
public class ChatMessageEntity {
    @PrimaryKey(autoGenerate = true)
    public int chatId;
    public String chatMessage;
    public boolean isSent;
    public int otherId;
}
