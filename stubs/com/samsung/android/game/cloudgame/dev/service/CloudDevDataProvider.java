// Stand-in for the data provider of the cloud-game device's dev service (authority
// com.samsung.android.game.cloudgame.dev.service.data), which is not here. Paths /gaid and
// /isuseragreed answer one row with the column "data", read from the service's values; a kind
// without a value gives no row.
package com.samsung.android.game.cloudgame.dev.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class CloudDevDataProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.game.cloudgame.dev.service.data";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String kind;
        switch (String.valueOf(uri.getLastPathSegment())) {
            case "gaid":
                kind = "gaid";
                break;
            case "isuseragreed":
                kind = "is_user_agreed";
                break;
            default:
                return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"data"});
        String value = CloudDevService.values(getContext()).getString(kind, null);
        if (value != null) {
            cursor.addRow(new Object[] {value});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
