/*
 * Lists the saved profiles in a RecyclerView and opens UserAddNew to add one. onCreate reads the
 * caller's CONTEXT extra, loads the profiles from the local database into the static users list
 * and builds the adapter over that list. The static list and adapter let removeUser and other
 * classes change the list in place. With context 1005 and exactly one adapter item, the add screen
 * opens at once. Whatever the add screen returns, this screen finishes, passing RESULT_OK on only
 * for context 1005.
 */
package com.alvorio.dailyhoroscope.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.alvorio.dailyhoroscope.adapter.UserListAdapter;
import com.alvorio.dailyhoroscope.helper.MyApplication;
import com.alvorio.dailyhoroscope.profile.UserProfile;
import com.alvorio.dailyhoroscope.utilities.DatabaseHandler;
import com.alvorio.horoscope.hindi.R;

import java.util.ArrayList;
import java.util.List;

public class UserListAll extends BaseActivity {

    RecyclerView.LayoutManager layoutManager;
    public static UserListAdapter userAdapter;
    public static List<UserProfile> users;
    public static RecyclerView userList;
    private View fab;
    private static int contextCode;

    public static int getContextCode() {
        return contextCode;
    }

    public static void setContextCode(int contextCode) {
        UserListAll.contextCode = contextCode;
    }

    /**
     * Forwards this screen's context code as CONTEXT and starts the add screen with request code
     * 1005, passing 1005 as PICK_PROFILE.
     */
    final void openAddUser() {
        Intent intent2 = new Intent(this, UserAddNew.class);
        intent2.putExtra("CONTEXT", getContextCode());
        intent2.putExtra("PICK_PROFILE", 1005);
        startActivityForResult(intent2, 1005);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK reaches the caller only when the returned intent carries CONTEXT 1005. finish
        // runs for every result.
        if (resultCode == RESULT_OK && data.getIntExtra("CONTEXT", 0) == 1005) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set the title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.user_profiles));
        }
        // Set navigation icon
        toolbar.setNavigationIcon(R.drawable.backarrow);
        toolbar.setNavigationOnClickListener(new ListBackListener(this));

        setContextCode(getIntent().getIntExtra("CONTEXT", 0));
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new AddUserClickListener(this));
        // loadUsers assigns a new list to users, so the adapter must be built after it; an adapter
        // built before would hold the empty list created here.
        users = new ArrayList<>();
        userList = (RecyclerView) findViewById(R.id.cardList);
        userList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(layoutManager);
        loadUsers(this);
        userAdapter = new UserListAdapter(this, users);
        userList.setAdapter(userAdapter);
        // Replaces the LinearLayoutManager set above with a single-column grid.
        userList.setLayoutManager(new GridLayoutManager(this, 1));
        if (getContextCode() == 1005 && userAdapter.getItemCount() == 1) {
            openAddUser();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.markInactive();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.markActive();
    }

    /**
     * Replaces the static users list with all profiles from the database and shows the no_user
     * toast when there are none.
     */
    public static void loadUsers(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        users = db.ListAllUsers();
        if (users.size() < 1) {
            Toast.makeText(context, R.string.no_user, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Removes the entry at position from users. Both adapter calls receive position + 1 rather
     * than position, and the second also receives the new list size. position must be a valid
     * index, and onCreate must already have set userAdapter.
     */
    public static void removeUser(Context context, int position) {
        users.remove(position);
        userAdapter.c(position + 1);
        userAdapter.a(position + 1, users.size());
    }
}
