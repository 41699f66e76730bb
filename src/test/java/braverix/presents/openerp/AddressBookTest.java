package braverix.presents.openerp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressBookTest extends AppTest {
	/** Logs in and opens the address book from the home screen's address tile. */
	addresspage openAddressBook() {
		homeactivity home = follow(login("secret"), homeactivity.class);
		home.findViewById(R.id.addresslinear).performClick();
		return follow(home, addresspage.class);
	}

	/** The address book with Alice (phone 555-1234) and Bob (no phone) added through its dialog. */
	addresspage withTwoContacts() {
		addresspage page = openAddressBook();
		add(page, "Alice", "555-1234");
		add(page, "Bob", "");
		return page;
	}

	static void add(addresspage page, String name, String phone) {
		click(page, R.id.addimage);
		Dialog dialog = ShadowDialog.getLatestDialog();
		int[] fields = {R.id.nametxt, R.id.streettxt, R.id.ziptxt, R.id.citytxt, R.id.phonetxt, R.id.faxtxt, R.id.emailtxt};
		String[] values = {name, name + " Street 1", "1000", "Springfield", phone, "555-0100", name + "@example.com"};
		for (int i = 0; i < fields.length; i++) {
			((EditText) dialog.findViewById(fields[i])).setText(values[i]);
		}
		dialog.findViewById(R.id.okbtn).performClick();
		// Lets the save task's onPostExecute run, so the row is listed before the next add opens
		// the dialog again.
		idle();
	}

	static View row(addresspage page, int index) {
		// Rows are the children of wholeaddresslinear in list order; in the tests Alice is index 0
		// and Bob is index 1.
		return ((LinearLayout) page.findViewById(R.id.wholeaddresslinear)).getChildAt(index);
	}

	static String rows(addresspage page) {
		LinearLayout list = page.findViewById(R.id.wholeaddresslinear);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			// A contact without a phone shows a single space in its row, so Bob reads "Bob: ;".
			text.append(((TextView) list.getChildAt(i).findViewById(R.id.nametxt)).getText()).append(':')
					.append(((TextView) list.getChildAt(i).findViewById(R.id.phonetxt)).getText()).append(';');
		}
		return text.toString();
	}

	@Test
	public void listShowsEachPartnerWithItsPhone() {
		// The banner is expected as the first child of the page's linearlayout.
		assertTrue(((LinearLayout) withTwoContacts().findViewById(R.id.linearlayout)).getChildAt(0) instanceof AdView);
		// A fresh openAddressBook reloads the list from the server, so this shows the contacts
		// were stored there and were not only drawn on screen.
		assertEquals("Alice:555-1234;Bob: ;", rows(openAddressBook()));
	}

	@Test
	public void addCreatesThePartnerAndCancelDoesNot() {
		addresspage page = withTwoContacts();
		assertEquals("Alice:555-1234;Bob: ;", rows(page));

		click(page, R.id.addimage);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.nametxt)).setText("Dave");
		// Cancel must close the dialog without saving "Dave"; the reloaded list below still holds
		// only the two contacts.
		dialog.findViewById(R.id.cancelbtn).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals("Alice:555-1234;Bob: ;", rows(openAddressBook()));
	}

	@Test
	public void tappingARowShowsItsDetails() {
		addresspage page = withTwoContacts();
		row(page, 0).performClick();
		partnerdetailsclass details = follow(page, partnerdetailsclass.class);
		String[] expected = {"Alice", "555-1234", "Alice Street 1", "1000", "Springfield", "555-0100", "Alice@example.com"};
		int[] fields = {R.id.nametxt, R.id.mobtxt, R.id.streettxt, R.id.ziptxt, R.id.citytxt, R.id.faxtxt, R.id.emailtxt};
		for (int i = 0; i < fields.length; i++) {
			assertEquals(expected[i], ((TextView) details.findViewById(fields[i])).getText().toString());
		}
		row(page, 1).performClick();
		details = follow(page, partnerdetailsclass.class);
		assertEquals("Bob", ((TextView) details.findViewById(R.id.nametxt)).getText().toString());
		// Bob was saved with an empty phone, and the details screen shows "Not available" in its
		// place.
		assertEquals("Not available", ((TextView) details.findViewById(R.id.mobtxt)).getText().toString());

		// With the server down, loading the details fails and the screen reports it with a
		// "Failed" toast.
		server.stop();
		row(page, 0).performClick();
		follow(page, partnerdetailsclass.class);
		assertEquals("Failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressAsksAndDeletes() {
		addresspage page = withTwoContacts();
		assertTrue(row(page, 0).performLongClick());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to delete Alice ?", shadowOf(ask).getTitle().toString());
		// The negative answer must leave both rows in place.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("Alice:555-1234;Bob: ;", rows(page));

		row(page, 0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Bob: ;", rows(page));
		assertEquals("Bob: ;", rows(openAddressBook()));
	}

	@Test
	public void refusedDeleteShowsItsMessage() {
		addresspage page = withTwoContacts();
		row(page, 1).performLongClick();
		// The server is stopped after the question is shown but before the positive answer, so the
		// delete request itself fails. The toast must then start with "Delete failed", the dialog
		// must close and both rows must stay.
		server.stop();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Delete failed"));
		assertFalse(page.deleteDialog.isShowing());
		assertEquals("Alice:555-1234;Bob: ;", rows(page));
	}
}
