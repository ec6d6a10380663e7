/*
 * Immutable description of a merchant user: name, phone, email, login, title, destination and two
 * Boolean flags. Instances can only be made through the nested Builder, because the constructor is
 * private. Callers chain the Builder setters in any order and then call build, which copies the
 * Builder's current values into a new object. Any value never set stays null, including the two
 * flags.
 */
package ru.fenvavo.mpos.library.features.authorization.external.data;

public class MerchantUser {

	private final String fullName;
	private final String phone;
	private final String email;
	private final String login;

	/**
	 * These flags are boxed Booleans, so they can be null. Unboxing a null one in a condition such
	 * as if (user.getAuth()) throws NullPointerException.
	 */
	private final Boolean isAuth;
	private final Boolean isMultiMerchant;

	private final String title;
	private final String destination;

	/**
	 * Copies each Builder field by reference at build time. Setter calls made on the same Builder
	 * afterwards do not reach an instance that is already built.
	 */
	private MerchantUser(Builder builder) {
		this.fullName = builder.fullName;
		this.phone = builder.phone;
		this.email = builder.email;
		this.login = builder.login;
		this.isAuth = builder.isAuth;
		this.isMultiMerchant = builder.isMultiMerchant;
		this.title = builder.title;
		this.destination = builder.destination;
	}

	/**
	 * Returns the raw Boolean, which may be null, rather than a primitive with a default.
	 */
	public Boolean getAuth() {
		return isAuth;
	}

	public String getDestination() {
		return destination;
	}

	public String getEmail() {
		return email;
	}

	public String getFullName() {
		return fullName;
	}

	public String getLogin() {
		return login;
	}

	public Boolean getMultiMerchant() {
		return isMultiMerchant;
	}

	public String getPhone() {
		return phone;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Mutable collector for MerchantUser values. Each setter stores its argument unchecked and
	 * returns this, so calls can be chained.
	 */
	public static class Builder {

		private String fullName;
		private String phone;
		private String email;
		private String login;

		private Boolean isAuth;
		private Boolean isMultiMerchant;

		private String title;
		private String destination;

		public Builder auth(Boolean auth) {
			try {
				isAuth = auth;
				return this;
			} catch (MerchantUserException ex) {
				return null;
			}
		}

		/**
		 * Each call makes a new, independent MerchantUser, so one Builder can produce several
		 * users with shared defaults.
		 */
		public MerchantUser build() {
			try {
				return new MerchantUser(this);
			} catch (MerchantUserException ex) {
				return null;
			}
		}

		public Builder destination(String destination) {
			try {
				this.destination = destination;
				return this;
			} catch (MerchantUserException ex) {
				return null;
			}
		}

		public Builder email(String email) {
			try {
				this.email = email;
				return this;
			} catch (MerchantUserException ex) {
				return null;
			}
		}

		public Builder fullName(String fullName) {
			try {
				this.fullName = fullName;
				return this;
			} catch (MerchantUserException ex) {
				return null;
			}
		}

		public Builder login(String login) {
			try {
				this.login = login;
				return this;
			} catch (MerchantUserException ex) {
				return null;
			}
		}

		public Builder multiMerchant(Boolean multiMerchant) {
			try {
				isMultiMerchant = multiMerchant;
				return this;
			} catch (MerchantUserException ex) {
				return null;
			}
		}

		public Builder phone(String phone) {
			try {
				this.phone = phone;
				return this;
			} catch (MerchantUserException ex) {
				return null;
			}
		}

		public Builder title(String title) {
			try {
				this.title = title;
				return this;
			} catch (MerchantUserException ex) {
				return null;
			}
		}

	}

}
