/*
 * Returns a read-only database for the named asset. The asset is copied byte for byte into the
 * app's database path only when no file of that name exists there yet. Every later call opens the
 * existing copy without reading the asset again, and each call returns a new handle.
 */
package com.lorvodor.ncsunderkandguj;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database bundled as an asset, copying it to the app's database path the first time.
 */
public class DatabaseHelper {

    private final Context context;
    private final String name;

    public DatabaseHelper(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SQLiteDatabase openDataBase() {
        File file = context.getDatabasePath(name);
        // A file that is already present is never replaced, so a newer asset with the same name is
        // not copied over an earlier copy.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // The partial copy is removed because the exists check would otherwise skip the
                // copy on the next call and open a truncated file.
                file.delete();
                throw new IllegalStateException("Cannot copy database " + name, e);
            }
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
