/*
 * Uses reflection over the public fields of ResourceIds. It checks that every int[] field is
 * strictly ascending. It also checks that every field named NAME_INDEX_n holds n and that n falls
 * inside the array field NAME.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/**
 * The rule that every lookup rests on: arrays in ascending order, INDEX constants at their
 * positions.
 */
public class ResourceIdsOrderTest {

	/**
	 * Group 1 is the array's field name and group 2 the position, so ATTRS_01010095_INDEX_3 gives
	 * ATTRS_01010095 and 3.
	 */
	private static final Pattern INDEX = Pattern.compile("(.+)_INDEX_(\\d+)");

	@Test
	public void everyArrayIsStrictlyAscending() throws Exception {
		for (Field field : ResourceIds.class.getFields()) {
			if (field.getType() != int[].class) {
				continue;
			}
			int[] ids = (int[]) field.get(null);
			for (int i = 1; i < ids.length; i++) {
				// Strict less-than also rejects duplicates, while arrays of zero or one element
				// pass.
				assertTrue(field.getName() + " at " + i, ids[i - 1] < ids[i]);
			}
		}
	}

	@Test
	public void everyIndexConstantIsItsPositionInItsArray() throws Exception {
		int constants = 0;
		for (Field field : ResourceIds.class.getFields()) {
			Matcher name = INDEX.matcher(field.getName());
			if (!name.matches()) {
				continue;
			}
			int position = Integer.parseInt(name.group(2));
			// An INDEX constant with no matching array field makes getField throw, which fails the
			// test.
			int[] ids = (int[]) ResourceIds.class.getField(name.group(1)).get(null);
			assertEquals(field.getName(), position, field.getInt(null));
			assertTrue(field.getName() + " outside its array", position < ids.length);
			constants++;
		}
		// Guards against a vacuous pass when no field matches the pattern.
		assertTrue(constants > 0);
	}
}
