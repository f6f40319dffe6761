/*
 * Reads the id and category of every row of tbl_sunderkandguj once, when the activity is created,
 * and shows each category as one list row. A tap starts ActivityContent and passes it that row's
 * table id as the string extra "position". The row id reaches the click listener because the query
 * renames id to _id.
 */
package com.lorvodor.ncsunderkandguj;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists the pages of the bundled database by category, in id order; a tap opens the page.
 */
public class ActivityList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);

        // SimpleCursorAdapter needs a column named _id, and the value in that column becomes the
        // id argument of onItemClick.
        Cursor c = new DatabaseHelper(this, "sunderkandguj.sqlite").openDataBase()
                .rawQuery("SELECT id AS _id, category FROM tbl_sunderkandguj ORDER BY id", null);
        list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, c,
                new String[]{"category"}, new int[]{android.R.id.text1}, 0));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent content = new Intent(ActivityList.this, ActivityContent.class);
                // This is the row's table id, not its list position. ActivityListTest shows that
                // position 6 sends "7". It is sent as text, which is also how ActivityContentTest
                // supplies it.
                content.putExtra("position", String.valueOf(id));
                startActivity(content);
            }
        });
    }
}
