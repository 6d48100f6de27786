/*
 * Feeds a ViewPager from a Cursor, one fragment per row, and uses the row's _id column as the page
 * id. Subclasses build each page in newFragment from the cursor already moved to that row.
 * instantiateItem records each page object's id in objectIds, and destroyItem removes it.
 * getItemPosition maps that id through itemPositions to the page's new position. A subclass or
 * caller must fill itemPositions before a data change is announced, or every page is rebuilt.
 */
package com.mivorio.dev384657.app365786;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter 
extends FragmentPagerAdapter {
    protected SparseIntArray itemPositions;
    protected boolean cursorValid;
    protected int idColumn;
    protected Cursor cursor;
    protected Context context;
    protected HashMap objectIds = new HashMap();


    public CursorPagerAdapter(final Context context, final FragmentManager fragmentManager, final Cursor cursor) {
        super(fragmentManager);

        final boolean cursorPresent = (cursor != null);
        this.cursor = cursor;
        this.cursorValid = cursorPresent;
        this.context = context;
        // getColumnIndexOrThrow makes a cursor without an _id column fail here. Without a cursor
        // the index stays -1 and cursorValid is false, so the index is never read.
        this.idColumn = (cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1);
    }

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		objectIds.remove(object);
		super.destroyItem(container, position, object);
        return;
	}


    @Override
    public int getCount() {
        if (cursorValid) {
            return cursor.getCount();
        } 
        
        return 0;
    }
 

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = null;
        
        if (cursorValid) {
            cursor.moveToPosition(position);
            fragment = newFragment(cursor);
        }
 
        return(fragment);
    }
 
    @Override
    public long getItemId(final int position) {
        // The base id, which is the position itself, is kept when the cursor cannot reach the row.
        long id = super.getItemId(position);
        
        if (cursorValid) {
            if (cursor.moveToPosition(position)) {
                id = cursor.getInt(idColumn);
            }
        } 
        
        return(id);
    }


	@Override
	public int getItemPosition(final Object object) {
		// Pages with no known id are rebuilt.
		int position = POSITION_NONE;
		
		final Integer objectId = (Integer)objectIds.get(object);
		if(objectId != null) {
			if(itemPositions != null) {
				position = itemPositions.get(objectId.intValue(), POSITION_NONE);
			}
		}
		
		return(position);
	}


	public abstract Fragment newFragment(Cursor cursor);
 
 

	/**
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
	 */
	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		if(cursorValid) {
			if(cursor.moveToPosition(position)) {
				final int objectId = cursor.getInt(idColumn);
				final Object object = super.instantiateItem(container, position);
				// Stored autoboxed as an Integer, which getItemPosition casts back to look up the
				// new position.
				objectIds.put(object, objectId);
				
				return(object);
			} else {
				throw new IllegalStateException(
						"couldn't move cursor to position " + position);
			}
		}
		
		throw new IllegalStateException(
				"this should only be called when the cursor is valid");
	}
}
