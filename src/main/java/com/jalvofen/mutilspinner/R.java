package com.jalvofen.mutilspinner;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int chooseable = 2130968707;
		public static final int choosed = 2130968708;
		public static final int confirmed = 2130968742;
		public static final int state_choosed = 2130969213;
		public static final int state_confirmed = 2130969216;
		public static final int state_opened = 2130969219;
	}
	public static final class drawable {
		private drawable() {
		}

		public static final int ic_launcher = 2131230904;
	}
	public static final class string {
		private string() {
		}

		public static final int app_name = 2131624199;
	}
	public static final class styleable {
		private styleable() {
		}

		public static final int[] SpinnerItem = { 2130968707, 2130968708, 2130968742 };
		public static final int SpinnerItem_chooseable = 0;
		public static final int SpinnerItem_choosed = 1;
		public static final int SpinnerItem_confirmed = 2;
		public static final int[] SpinnerStates = { 2130969213, 2130969216, 2130969219 };
		public static final int SpinnerStates_state_choosed = 0;
		public static final int SpinnerStates_state_confirmed = 1;
		public static final int SpinnerStates_state_opened = 2;
	}
	public static final class style {
		private style() {
		}

		public static final int AppBaseTheme = 2131689479;
		public static final int AppTheme = 2131689480;
	}
}
