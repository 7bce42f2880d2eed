/*
 * Decides how a product the user is about to add relates to what is already in the cart, and saves
 * that result as JSON for the background worker. getAllUsers loads the saved users, getCartEntries
 * loads the cart items, and a third instance runs isProductExist over both. That method runs five
 * checks: the same product for the same person, a combo containing this product, this combo's sub
 * products, an in-depth report's child reports, and a child report's parent. Each step builds a
 * new instance with a different response object and reaches the worker input through casts, so
 * each method needs the matching constructor. A person matches when name, place_name, tob, gender
 * and dob all match.
 */
package com.alvorio.dailyhoroscope.view.prediction.apicalls;

import android.content.Context;

import com.alvorio.dailyhoroscope.data.database.DailyHoroscopeDatabase;
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods;
import com.alvorio.dailyhoroscope.model.CartDataModel;
import com.alvorio.dailyhoroscope.model.UserVarients;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileDataProcess {
   /**
    * Status codes returned by isParentExistCart, which uses the literal values. 406 means the SKU
    * is neither ED nor MR, 200 means a matching LI item is in the cart, and 404 covers every other
    * case.
    */
   public static final int NOT_APPLICABLE = 406;
   public static final int PARENT_EXIST = 200;
   public static final int PARENT_NOT_EXIST = 404;
   /**
    * Product SKUs the checks branch on. LI is the parent of ED and MR, while CU and SM are
    * compared by their porutham data instead of a single profile.
    */
   public static final String REPORTS_COMPATABILITY = "SM";
   public static final String REPORTS_COUPLES = "CU";
   public static final String REPORTS_EDUCATION = "ED";
   public static final String REPORTS_INDEPTH = "LI";
   public static final String REPORTS_MARRIAGE = "MR";
   /**
    * The checks build their SKU lists with a literal comma after every entry, giving strings such
    * as "ED,MR,".
    */
   public static final String STRING_SEPERATOR = ",";
   private DataResponse mDataResponse;
   private Context mContext;
   /**
    * Set only by the CartListResponse constructor. getCartEntries casts it to UserListHolder.
    */
   private CartListResponse mCartListResponse;
   /**
    * Set by the full constructor. isProductExist casts it to ProfileResultSaver to store the
    * result.
    */
   private ResultResponse mResultResponse;
   /**
    * Inputs for isProductExist, taken from the worker's input data: the product SKU, the candidate
    * profile JSON, and the porutham JSON used for CU and SM.
    */
   String sku;
   String profileData;
   String poruthamData;
   /**
    * Cart items and saved user profiles, loaded from the database before the checks run.
    */
   List<CartDataModel> cartEntriesList;
   List<UserVarients> userProfileList;
   /**
    * Set only by the UserListResponse constructor. getAllUsers casts it to
    * ProfileDataWorker.GetAllUsersTask.
    */
   private UserListResponse mUserListResponse;

   public ProfileDataProcess(Context context) {
      this.mContext = context;
   }

   public ProfileDataProcess(DataResponse dataResponse, Context context) {
      this.mContext = context;
   }

   public ProfileDataProcess(UserListResponse userListResponse, Context context) {
      this.mContext = context;
      this.mUserListResponse = userListResponse;
   }

   public ProfileDataProcess(CartListResponse cartListResponse, Context context) {
      this.mContext = context;
      this.mCartListResponse = cartListResponse;
   }

   /**
    * Used for the final step, once every input to the cart checks has been loaded.
    */
   public ProfileDataProcess(ResultResponse resultResponse, Context context, String sku, String profileData, String poruthamData, List<CartDataModel> cartEntriesList, List<UserVarients> userProfileList) {
      this.mContext = context;
      this.mResultResponse = resultResponse;
      this.sku = sku;
      this.profileData = profileData;
      this.poruthamData = poruthamData;
      this.cartEntriesList = cartEntriesList;
      this.userProfileList = userProfileList;
   }

   // Keeps the profiles that do not match any of the given profile JSON strings.
   private List<UserVarients> filterRemainingProfiles(ArrayList<String> usedProfiles, List<UserVarients> profiles) {
      ArrayList<UserVarients> remainingProfiles = new ArrayList<>();

      for(int profileIndex = 0; profileIndex < profiles.size(); ++profileIndex) {
         boolean isUsed = false;

         for(int usedIndex = 0; usedIndex < usedProfiles.size(); ++usedIndex) {
            try {
               // Each used entry is parsed again for every profile. An entry that fails to parse
               // or lacks a key throws, the exception is caught, and that entry simply never
               // matches.
               JSONObject usedProfile = new JSONObject(usedProfiles.get(usedIndex));
               // A profile counts as used only when all five fields equal the stored ones. For
               // example, a saved profile with the same name and dob but a different tob stays in
               // the result.
               if (profiles.get(profileIndex).getUserName().equals(usedProfile.getString("name")) && profiles.get(profileIndex).getUserPob().equals(usedProfile.getString("place_name")) && profiles.get(profileIndex).getUserTob().equals(usedProfile.getString("tob")) && profiles.get(profileIndex).getUserGender().equals(usedProfile.getString("gender")) && profiles.get(profileIndex).getUserDob().equals(usedProfile.getString("dob"))) {
                  isUsed = true;
                  break;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (!isUsed) {
            remainingProfiles.add(profiles.get(profileIndex));
         }
      }

      return remainingProfiles;
   }

   public void getAllUsers(DailyHoroscopeDatabase database) {
      // An empty user list ends the chain here, so the cart is not read and no result is saved.
      ArrayList users = database.getAllUsers();
      // This cast holds only when this instance was built with the UserListResponse constructor
      // around a GetAllUsersTask. Any other listener causes a ClassCastException.
      ProfileDataWorker.GetAllUsersTask listener = (ProfileDataWorker.GetAllUsersTask)this.mUserListResponse;
      int userCount = users.size();
      if (userCount > 0) {
         // The next step gets its own instance with a UserListHolder, because getCartEntries reads
         // both the listener and the users through mCartListResponse.
         ProfileDataProcess cartProcess = new ProfileDataProcess(new UserListHolder(listener, users), listener.task.worker.mContext);
         cartProcess.getCartEntries(listener.task.database);
      }

   }

   public void getCartEntries(DailyHoroscopeDatabase database) {
      ArrayList cartItems = database.getCartItems();
      CartListResponse cartListResponse = this.mCartListResponse;
      // Requires the CartListResponse constructor with a UserListHolder, as getAllUsers builds it.
      UserListHolder holder = (UserListHolder)cartListResponse;
      ProfileDataWorker.GetAllUsersTask listener = holder.listener;
      ProfileDataWorker.ProfileLoadTask task = listener.task;
      Context context = task.worker.mContext;
      // The SKU, profile JSON and porutham JSON come from the worker input held by the
      // ProfileLoadTask, reached through the listener chain.
      String taskSku = task.sku;
      String taskProfileData = task.profileData;
      String taskPoruthamData = task.poruthamData;
      List users = holder.users;
      // The saver keeps the holder so the result can later reach the worker and its context.
      ResultResponse resultResponse = new ProfileResultSaver(holder);
      ProfileDataProcess resultProcess = new ProfileDataProcess(resultResponse, context, taskSku, taskProfileData, taskPoruthamData, cartItems, users);
      // Runs every check synchronously on the current thread and stores the outcome through the
      // ProfileResultSaver.
      resultProcess.isProductExist();
   }

   /**
    * Returns the combo names listed for productSku in the upselling_config preference. For
    * example, {"LI":[{"comboName":"C1"},{"comboName":"C2"}]} gives [C1, C2] for LI.
    */
   public ArrayList<String> getComboList(String productSku) {
      int index = 0;
      ArrayList<String> comboNames = new ArrayList<>();
      // An empty preference skips parsing and yields an empty list.
      if (!SharedPreferenceMethods.getFromSharedPreference(this.mContext, "upselling_config").equals("")) {
         // Any parse error is swallowed, and names added before the failure stay in the result.
         try {
            JSONObject upsellingConfig = new JSONObject(SharedPreferenceMethods.getFromSharedPreference(this.mContext, "upselling_config"));
            Iterator keys = upsellingConfig.keys();

            while(keys.hasNext()) {
               if (((String)keys.next()).equals(productSku)) {
                  JSONArray combos = upsellingConfig.getJSONArray(productSku);

                  while(index < combos.length()) {
                     comboNames.add(combos.getJSONObject(index).getString("comboName"));
                     ++index;
                  }
                  // Keys in a JSON object are unique, so the first match is the only one.
                  break;
               }
            }
         } catch (Exception e) {
         }
      }

      return comboNames;
   }

   /**
    * Looks up comboSku under products in the comboJsonData preference and returns its product
    * array of sub-product SKUs. A missing preference, key or field yields an empty array.
    */
   public JSONArray getComboSubList(String comboSku) {
      JSONArray subProducts = new JSONArray();

      try {
         JSONObject comboData = new JSONObject(SharedPreferenceMethods.getFromSharedPreference(this.mContext, "comboJsonData"));
         JSONObject products = new JSONObject(comboData.getString("products"));
         Iterator keys = products.keys();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            if (key.equals(comboSku)) {
               subProducts = products.getJSONObject(key).getJSONArray("product");
            }
         }
      } catch (Exception e) {
      }

      return subProducts;
   }

   /**
    * Builds the status object used by both the single-product and combo checks. status mirrors
    * isExisting, Profile counts the profiles not yet used, and ProfileList holds those profiles as
    * Gson JSON. With three saved profiles, one of which matches a used entry, the result is status
    * true, Profile 2 and a two-item list.
    */
   public JSONObject getUnusedProfileStatus(boolean isExisting, ArrayList<String> usedProfiles, List<UserVarients> profiles) {
      JSONObject status = new JSONObject();

      try {
         if (isExisting) {
            List<UserVarients> remainingProfiles = this.filterRemainingProfiles(usedProfiles, profiles);
            status = new JSONObject();
            status.put("status", true);
            if (remainingProfiles.size() > 0) {
               Gson gson = new Gson();
               status.put("Profile", remainingProfiles.size());
               // Stored as a JSON text value rather than a nested array, so readers must parse it
               // again.
               status.put("ProfileList", gson.toJson(remainingProfiles));
            } else {
               status.put("Profile", 0);
            }
         } else {
            // When nothing matched, no filtering happens: status is false and Profile is 0,
            // however many profiles exist.
            status = new JSONObject();
            status.put("status", false);
            status.put("Profile", 0);
         }
      } catch (Exception e) {
      }

      return status;
   }

   /**
    * Applies only to LI. Lists the ED and MR cart items bought for the same person as profileData,
    * each followed by a comma, such as "ED,MR,". Any other SKU, an empty cart or no match gives an
    * empty string.
    */
   public String isChildExistCart(String productSku, String profileData, List<CartDataModel> cartItems) {
      String childSkus = "";
      if (productSku.equals(REPORTS_INDEPTH) && cartItems.size() > 0) {
         for(int index = 0; index < cartItems.size(); ++index) {
            try {
               JSONObject cartProfile = new JSONObject(cartItems.get(index).getUserProfile());
               JSONObject profile = new JSONObject(profileData);
               // Values are compared with equals on the parsed JSON values, so a number and the
               // same digits as text do not match. An item whose profile fails to parse or lacks a
               // key is skipped.
               if ((cartItems.get(index).getProductSku().equals(REPORTS_EDUCATION) || cartItems.get(index).getProductSku().equals(REPORTS_MARRIAGE)) && cartProfile.get("place_name").equals(profile.get("place_name")) && cartProfile.get("name").equals(profile.get("name")) && cartProfile.get("gender").equals(profile.get("gender")) && cartProfile.get("dob").equals(profile.get("dob")) && cartProfile.get("tob").equals(profile.get("tob"))) {
                  childSkus = childSkus + cartItems.get(index).getProductSku() + ",";
               }
            } catch (Exception e) {
            }
         }
      }

      return childSkus;
   }

   /**
    * Lists the sub products of comboSku that are already in the cart for the same person, each
    * followed by a comma. If the cart holds the same sub product twice for that person, it is
    * listed twice.
    */
   public String isComboChildExist(String comboSku, String profileData, List<CartDataModel> cartItems) {
      String childSkus = "";

      try {
         JSONArray subProducts = this.getComboSubList(comboSku);
         if (subProducts.length() > 0 && cartItems.size() > 0) {
            for(int index = 0; index < cartItems.size(); ++index) {
               for(int subIndex = 0; subIndex < subProducts.length(); ++subIndex) {
                  try {
                     JSONObject cartProfile = new JSONObject(cartItems.get(index).getUserProfile());
                     JSONObject profile = new JSONObject(profileData);
                     // A sub product matches only when its JSON array element equals the cart SKU,
                     // so the element must be stored as a string.
                     if (cartItems.get(index).getProductSku().equals(subProducts.get(subIndex)) && cartProfile.get("place_name").equals(profile.get("place_name")) && cartProfile.get("name").equals(profile.get("name")) && cartProfile.get("gender").equals(profile.get("gender")) && cartProfile.get("dob").equals(profile.get("dob")) && cartProfile.get("tob").equals(profile.get("tob"))) {
                        childSkus = childSkus + subProducts.get(subIndex) + ",";
                     }
                  } catch (Exception e) {
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return childSkus;
   }

   /**
    * Checks whether the cart already holds a combo containing productSku for the same person.
    * Returns the output of getUnusedProfileStatus plus COMBO_NAME, a comma-terminated list of the
    * matching combos.
    */
   public JSONObject isComboExist(String productSku, String profileData, List<CartDataModel> cartItems, List<UserVarients> profiles) {
      JSONObject result = new JSONObject();
      ArrayList<String> usedProfiles = new ArrayList<>();
      ArrayList<String> comboList;

      try {
         result.put("status", false);
         result.put("Profile", 0);
         comboList = this.getComboList(productSku);
         // No combos, an empty cart or no saved profiles gives status false and Profile 0, with no
         // COMBO_NAME.
         if (comboList.size() <= 0 || cartItems.size() <= 0 || profiles.size() <= 0) {
            result = new JSONObject();
            result.put("status", false);
            result.put("Profile", 0);
            return result;
         }
      } catch (Exception e) {
         return result;
      }

      boolean isExisting = false;
      String comboNames = "";

      for(int index = 0; index < cartItems.size(); ++index) {
         for(int comboIndex = 0; comboIndex < comboList.size(); ++comboIndex) {
            try {
               JSONObject cartProfile = new JSONObject(cartItems.get(index).getUserProfile());
               JSONObject profile = new JSONObject(profileData);
               if (cartItems.get(index).getProductSku().equals(comboList.get(comboIndex)) && cartProfile.get("place_name").equals(profile.get("place_name")) && cartProfile.get("name").equals(profile.get("name")) && cartProfile.get("gender").equals(profile.get("gender")) && cartProfile.get("dob").equals(profile.get("dob")) && cartProfile.get("tob").equals(profile.get("tob"))) {
                  isExisting = true;
                  comboNames += comboList.get(comboIndex) + ",";
               }

               // Used profiles are collected for every cart item holding one of these combos,
               // whoever it is for. As a result, Profile counts the saved users not covered by any
               // of these combos.
               if (cartItems.get(index).getProductSku().equals(comboList.get(comboIndex))) {
                  usedProfiles.add(cartItems.get(index).getUserProfile());
               }
            } catch (Exception e) {
            }
         }
      }

      result = new JSONObject();

      try {
         result = this.getUnusedProfileStatus(isExisting, usedProfiles, profiles);
         result.put("COMBO_NAME", comboNames);
      } catch (Exception e) {
      }

      return result;
   }

   /**
    * Applies only to ED and MR. Returns PARENT_EXIST as soon as an LI item for the same person is
    * found, PARENT_NOT_EXIST if none is, and NOT_APPLICABLE for any other SKU.
    */
   public int isParentExistCart(String productSku, String profileData, List<CartDataModel> cartItems) {
      int status;
      if (!productSku.equals(REPORTS_EDUCATION) && !productSku.equals(REPORTS_MARRIAGE)) {
         status = 406;
      } else {
         // Leaving this labeled block through break, or skipping it on an empty cart, falls
         // through to 404.
         searchCart: {
            if (cartItems.size() > 0) {
               int index = 0;

               while(true) {
                  if (index >= cartItems.size()) {
                     break searchCart;
                  }

                  try {
                     JSONObject cartProfile = new JSONObject(cartItems.get(index).getUserProfile());
                     JSONObject profile = new JSONObject(profileData);
                     if (cartItems.get(index).getProductSku().equals(REPORTS_INDEPTH) && cartProfile.get("place_name").equals(profile.get("place_name")) && cartProfile.get("name").equals(profile.get("name")) && cartProfile.get("gender").equals(profile.get("gender")) && cartProfile.get("dob").equals(profile.get("dob")) && cartProfile.get("tob").equals(profile.get("tob"))) {
                        status = 200;
                        return status;
                     }
                  } catch (Exception e) {
                  }

                  ++index;
               }
            }
         }

         status = 404;
      }

      return status;
   }

   /**
    * Runs the five cart checks, puts each finding under its own key, then passes the object to the
    * ProfileResultSaver. The single and combo keys are added whenever their objects carry status
    * and Profile, while the other three appear only on a match. Any exception, including a failed
    * cast, ends the run without saving.
    */
   public void isProductExist() {
      JSONObject result = new JSONObject();

      try {
         JSONObject singleDuplicate = this.isSingleDuplicateExist(this.sku, this.profileData, this.poruthamData, this.cartEntriesList, this.userProfileList);
         if (singleDuplicate.has("status") && singleDuplicate.has("Profile")) {
            result.put("single_duplicate_product", singleDuplicate);
         }

         JSONObject comboExist = this.isComboExist(this.sku, this.profileData, this.cartEntriesList, this.userProfileList);
         if (comboExist.has("status") && comboExist.has("Profile")) {
            result.put("single_product_with_combo", comboExist);
         }

         String comboChildSkus = this.isComboChildExist(this.sku, this.profileData, this.cartEntriesList);
         if (!comboChildSkus.equals("")) {
            result.put("combo_with_single_product", comboChildSkus);
         }

         String childSkus = this.isChildExistCart(this.sku, this.profileData, this.cartEntriesList);
         if (!childSkus.equals("")) {
            result.put("single_product_with_parent_product", childSkus);
         }

         int parentStatus = this.isParentExistCart(this.sku, this.profileData, this.cartEntriesList);
         // Only the 200 case is recorded; 404 and 406 leave this key out.
         if (parentStatus == ProfileDataProcess.PARENT_EXIST) {
            result.put("parent_product_with_single_product", parentStatus);
         }

         ((ProfileResultSaver)this.mResultResponse).saveTaskOutput(result);
      } catch (Exception e) {
      }
   }

   /**
    * Checks whether this exact product is already in the cart. CU and SM compare the porutham data
    * of both people. Other SKUs compare the single profile and report unused saved profiles
    * through getUnusedProfileStatus.
    */
   public JSONObject isSingleDuplicateExist(String productSku, String profileData, String poruthamData, List<CartDataModel> cartItems, List<UserVarients> profiles) {
      JSONObject result = new JSONObject();
      ArrayList<String> usedProfiles = new ArrayList<>();

      try {
         result.put("status", false);
         result.put("Profile", 0);
         // An empty cart or no saved profiles gives status false and Profile 0.
         if (cartItems.size() > 0 && profiles.size() > 0) {
            if (productSku.equals(REPORTS_COUPLES)) {
               boolean isExisting = false;

               for(int index = 0; index < cartItems.size(); ++index) {
                  if (cartItems.get(index).getProductSku().equals(REPORTS_COUPLES)) {
                     // There is no try here. A CU item with unparsable or incomplete porutham data
                     // jumps to the outer catch, and the method returns status false with Profile
                     // 0.
                     JSONObject newPorutham = new JSONObject(poruthamData);
                     JSONObject cartPorutham = new JSONObject(cartItems.get(index).getPoruthamData());
                     // All fourteen birth fields of both people must match, and Profile is 0 in
                     // both outcomes for these pair products.
                     if (cartItems.get(index).getProductSku().equals(productSku) && cartPorutham.get("BBirthHour").equals(newPorutham.get("BBirthHour")) && cartPorutham.get("BBirthMinute").equals(newPorutham.get("BBirthMinute")) && cartPorutham.get("GBirthHour").equals(newPorutham.get("GBirthHour")) && cartPorutham.get("GBirthMinute").equals(newPorutham.get("GBirthMinute")) && cartPorutham.get("BName").equals(newPorutham.get("BName")) && cartPorutham.get("GName").equals(newPorutham.get("GName")) && cartPorutham.get("GBirthPlace").equals(newPorutham.get("GBirthPlace")) && cartPorutham.get("BBirthPlace").equals(newPorutham.get("BBirthPlace")) && cartPorutham.get("BBirthday").equals(newPorutham.get("BBirthday")) && cartPorutham.get("BBirthMonth").equals(newPorutham.get("BBirthMonth")) && cartPorutham.get("BBirthYear").equals(newPorutham.get("BBirthYear")) && cartPorutham.get("GBirthday").equals(newPorutham.get("GBirthday")) && cartPorutham.get("GBirthMonth").equals(newPorutham.get("GBirthMonth")) && cartPorutham.get("GBirthYear").equals(newPorutham.get("GBirthYear"))) {
                        isExisting = true;
                        break;
                     }
                  }
               }

               if (isExisting) {
                  result = new JSONObject();
                  result.put("status", true);
                  result.put("Profile", 0);
                  return result;
               }

               result = new JSONObject();
               result.put("status", false);
               result.put("Profile", 0);
               return result;
            }

            // Same comparison as for CU, made against SM cart items.
            if (productSku.equals(REPORTS_COMPATABILITY)) {
               boolean isExisting = false;

               for(int index = 0; index < cartItems.size(); ++index) {
                  if (cartItems.get(index).getProductSku().equals(REPORTS_COMPATABILITY)) {
                     JSONObject newPorutham = new JSONObject(poruthamData);
                     JSONObject cartPorutham = new JSONObject(cartItems.get(index).getPoruthamData());
                     if (cartItems.get(index).getProductSku().equals(productSku) && cartPorutham.get("BBirthHour").equals(newPorutham.get("BBirthHour")) && cartPorutham.get("BBirthMinute").equals(newPorutham.get("BBirthMinute")) && cartPorutham.get("GBirthHour").equals(newPorutham.get("GBirthHour")) && cartPorutham.get("GBirthMinute").equals(newPorutham.get("GBirthMinute")) && cartPorutham.get("BName").equals(newPorutham.get("BName")) && cartPorutham.get("GName").equals(newPorutham.get("GName")) && cartPorutham.get("GBirthPlace").equals(newPorutham.get("GBirthPlace")) && cartPorutham.get("BBirthPlace").equals(newPorutham.get("BBirthPlace")) && cartPorutham.get("BBirthday").equals(newPorutham.get("BBirthday")) && cartPorutham.get("BBirthMonth").equals(newPorutham.get("BBirthMonth")) && cartPorutham.get("BBirthYear").equals(newPorutham.get("BBirthYear")) && cartPorutham.get("GBirthday").equals(newPorutham.get("GBirthday")) && cartPorutham.get("GBirthMonth").equals(newPorutham.get("GBirthMonth")) && cartPorutham.get("GBirthYear").equals(newPorutham.get("GBirthYear"))) {
                        isExisting = true;
                        break;
                     }
                  }
               }

               if (isExisting) {
                  result = new JSONObject();
                  result.put("status", true);
                  result.put("Profile", 0);
                  return result;
               }

               result = new JSONObject();
               result.put("status", false);
               result.put("Profile", 0);
               return result;
            }

            boolean isExisting = false;

            for(int index = 0; index < cartItems.size(); ++index) {
               // As in the other checks, one unparsable cart profile skips only that item.
               try {
                  JSONObject cartProfile = new JSONObject(cartItems.get(index).getUserProfile());
                  JSONObject profile = new JSONObject(profileData);
                  if (cartItems.get(index).getProductSku().equals(productSku) && cartProfile.get("place_name").equals(profile.get("place_name")) && cartProfile.get("name").equals(profile.get("name")) && cartProfile.get("gender").equals(profile.get("gender")) && cartProfile.get("dob").equals(profile.get("dob")) && cartProfile.get("tob").equals(profile.get("tob"))) {
                     isExisting = true;
                  }

                  // Every cart item with this SKU marks its profile as used, whoever it is for.
                  if (cartItems.get(index).getProductSku().equals(productSku)) {
                     usedProfiles.add(cartItems.get(index).getUserProfile());
                  }
               } catch (Exception e) {
               }
            }

            result = new JSONObject();
            // The result now holds status and Profile, plus ProfileList when some profiles remain.
            result = this.getUnusedProfileStatus(isExisting, usedProfiles, profiles);
         } else {
            result = new JSONObject();
            result.put("status", false);
            result.put("Profile", 0);
         }
      } catch (Exception e) {
      }

      return result;
   }

   /**
    * The response interfaces declare no methods. They only type the constructor arguments, which
    * later steps cast back to their concrete classes.
    */
   public interface CartListResponse {
   }

   public interface DataResponse {
   }

   public interface ResultResponse {
   }

   public interface UserListResponse {
   }
}
