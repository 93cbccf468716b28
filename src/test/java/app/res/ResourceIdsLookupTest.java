/*
 * Checks that the arrays in ResourceIds work as attribute lists for Android's styled-attribute
 * lookup under Robolectric. Each test gets a TypedArray for one array and checks that its length
 * equals the array's length. It then compares the entry at an INDEX constant with a lookup of that
 * one attribute alone. Every TypedArray is recycled once read.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Android's own attribute lookup, run by Robolectric, through the arrays of {@link ResourceIds}.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsLookupTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void styleLookupIsReadBackByIndexConstants() {
		int style = android.R.style.TextAppearance_Large;
		// With a style id, values come from that style resource, with one slot per id in the
		// array.
		TypedArray values = context.obtainStyledAttributes(style, ResourceIds.ATTRS_01010095);
		assertEquals(ResourceIds.ATTRS_01010095.length, values.length());
		assertReadsAlone(values, ResourceIds.ATTRS_01010095_INDEX_0, style, android.R.attr.textSize);
		assertReadsAlone(values, ResourceIds.ATTRS_01010095_INDEX_3, style, android.R.attr.textColor);
		values.recycle();
	}

	@Test
	public void themeLookupIsReadBackByIndexConstants() {
		// No style id is given, so values come from the theme alone, which is why the check below
		// passes style 0.
		TypedArray values = context.getTheme().obtainStyledAttributes(ResourceIds.ATTRS_0101000E_63);
		assertEquals(ResourceIds.ATTRS_0101000E_63.length, values.length());
		assertReadsAlone(values, ResourceIds.ATTRS_0101000E_63_INDEX_1, 0, android.R.attr.textColorHint);
		values.recycle();
	}

	@Test
	public void emptyAttrsLookupHoldsNoValues() {
		// An empty attribute array yields a TypedArray with no slots, so both its length and its
		// count of defined indices are zero.
		TypedArray values = context.obtainStyledAttributes(ResourceIds.EMPTY_ATTRS);
		assertEquals(0, values.length());
		assertEquals(0, values.getIndexCount());
		values.recycle();
	}

	/** The value at index is the one that a lookup of attr alone, in the same style or theme, finds. */
	private void assertReadsAlone(TypedArray values, int index, int style, int attr) {
		// A one-element array puts the attribute at index 0, so its value can be compared with the
		// slot that the INDEX constant names.
		TypedArray alone = context.getTheme().obtainStyledAttributes(style, new int[] {attr});
		TypedValue expected = alone.peekValue(0);
		TypedValue actual = values.peekValue(index);
		// peekValue gives null for an undefined attribute, so this rules out a match between two
		// absent values.
		assertNotNull(expected);
		assertNotNull(actual);
		assertEquals(expected.type, actual.type);
		assertEquals(expected.data, actual.data);
		assertEquals(expected.resourceId, actual.resourceId);
		alone.recycle();
	}
}
