/*
 * Reads every row of the Notification table in onCreate, on the calling thread, and keeps the
 * title and body columns of each row. With no rows it shows the no-notification text and leaves
 * the list without a layout manager or adapter; otherwise it hides that text and fills the
 * RecyclerView.
 */
package com.veltenix.healthInfo.ui.more;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import health.db.DatabaseHelper;
import health.db.Notification;
import ui.more.NotificationAdapter;
import ui.more.NotificationBackClickListener;

import com.veltenix.healthInfo.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity {
    public RecyclerView notificationList;
    public NotificationAdapter adapter;
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // use the toolbar as the action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new NotificationBackClickListener(this));
        emptyView = (TextView) findViewById(R.id.no_notification);

        notificationList = (RecyclerView) findViewById(R.id.reNotification);

        List<Notification> list = new ArrayList<>();
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // The query runs here in onCreate, so a large table delays the first drawing of the
        // screen.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String selectQuery = "SELECT * FROM Notification";
        // A plain query with no arguments that returns all rows, in whatever order the database
        // gives them.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst is false for an empty table, so the loop body never runs and the list stays
        // empty.
        if (cursor.moveToFirst()) {
            do {
                Notification notification = new Notification();

                // getColumnIndex returns -1 when no column has this name, so the names must match
                // the table's columns.
                notification.title = cursor.getString(cursor.getColumnIndex("notification_title"));
                notification.body = cursor.getString(cursor.getColumnIndex("notification_body"));
                list.add(notification);
            } while (cursor.moveToNext());
        }
        // The cursor and database are closed once every row is copied into the list, which the
        // adapter uses afterwards.
        cursor.close();
        db.close();

        // In this branch the adapter field stays null and the RecyclerView gets no layout manager.
        if(list.size() == 0){
            emptyView.setVisibility(View.VISIBLE);

        } else {
            emptyView.setVisibility(View.GONE);

            notificationList.setHasFixedSize(true);

            // use a linear layout manager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // Repeats the vertical orientation that the constructor already set.
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            notificationList.setLayoutManager(linearLayoutManager);

            // specify an adapter
            adapter = new NotificationAdapter(this, list);
            notificationList.setAdapter(adapter);
        }
    }
}
