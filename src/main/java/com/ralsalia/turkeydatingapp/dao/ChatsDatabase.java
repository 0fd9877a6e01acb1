package com.ralsalia.turkeydatingapp.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.ui.handlers.dao.ChatMessageDao;
import app.ui.handlers.data.ChatDaoImpl;
import app.ui.handlers.model.ChatMessageEntity;

/**
 * The chat history database ("dating_chat_db").
 */
@Database(entities = {ChatMessageEntity.class}, version = 1, exportSchema = false)
public abstract class ChatsDatabase extends RoomDatabase {
    // The chat messages DAO; room-compiler generates ChatDaoImpl_Impl
    public abstract ChatDaoImpl chatDao();

    public abstract ChatMessageDao chatMessageDao();
}
