/*
 * Turns a content URI from the media store, a documents provider or a photos provider into a query
 * and runs it on the ContentResolver. The public method first maps the URI to a target URI,
 * sometimes with an _id selection, and then passes it with the caller's projection to query. An
 * unmapped URI or a missing resolver gives null instead of a cursor.
 */
package tv.quasalia.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ContentResolverHelper {

	/**
	 * Holds the arguments for one query call. projection and sortOrder are always left null here;
	 * the projection actually used comes from the caller.
	 */
	public static class ContentResolverQueryParameter {
		public Uri uri = null;
		public String selection = null;
		public String[] selectionArgs = null;
		public String[] projection = null;
		public String sortOrder = null;

		private ContentResolverQueryParameter() {
		}
	}

	public static Cursor getContentResolverCursor(
			Context context,
			final Uri uri,
			final String[] projection) {
		ContentResolverQueryParameter contentSolverQueryParameter = getContentSolverQueryParameter(uri);
		if (contentSolverQueryParameter == null) {
			return null;
		}

		ContentResolver cr = context.getContentResolver();
		if (cr == null) {
			return null;
		}
		return getContentResolverCursor(cr, contentSolverQueryParameter, projection);
	}

	private static ContentResolverQueryParameter getContentSolverQueryParameter(final Uri uri) {
		Uri mediaStoreUri = null;
		String selection = null;
		String[] selectionArgs = null;

		final String AUTHORITY = uri.getAuthority();
		// getAuthority() can return null; such a URI is not mapped.
		if (AUTHORITY == null) {
			return null;
		}
		switch (AUTHORITY) {
			// URIs with these authorities are queried as given, with no selection.
			case "media":
			case "com.google.android.apps.photos.contentprovider":
				// 無処理
				mediaStoreUri = uri; // 何もしない。
				break;
			case "com.android.providers.media.documents": {
				// MediaProvider
				String documentId = DocumentsContract.getDocumentId(uri);
				// A document id such as "image:42" splits into the type "image" and the row id
				// "42", which becomes the _id selection on that media collection.
				String[] split = documentId.split(":");
				String type = split[0];
				String id = split[1];
				// An unrecognised type is not mapped.
				switch (type) {
					case "image":
						mediaStoreUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
						break;
					case "video":
						mediaStoreUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
						break;
					case "audio":
						mediaStoreUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
						break;
					default:
						return null;
				}

				selection = "_id=?";
				selectionArgs = new String[]{id};
				break;
			}
			case "com.android.providers.downloads.documents": {
				// DownloadsProvider
				String documentId = DocumentsContract.getDocumentId(uri);
				// The document id is read as a number and appended as the last path segment of the
				// public downloads URI, e.g. id 42 becomes segment 42.
				Long l = Long.valueOf(documentId);
				mediaStoreUri = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"), l);
				break;
			}
			default:
				return null;
		}

		ContentResolverQueryParameter parameter = new ContentResolverQueryParameter();
		parameter.uri = mediaStoreUri;
		parameter.selection = selection;
		parameter.selectionArgs = selectionArgs;
		parameter.projection = null;
		parameter.sortOrder = null;

		return parameter;
	}

	private static Cursor getContentResolverCursor(
			final ContentResolver cr,
			final ContentResolverQueryParameter parameter,
			final String[] projection) {
		return cr.query(
				parameter.uri,
				projection,
				parameter.selection,
				parameter.selectionArgs,
				parameter.sortOrder);
	}
}
