package com.jalvofen.iosswitch;

public final class R {
	private R(){}
	public static final class attr {
		private attr() {
		}

		public static final int outerStrokeWidth = 2130969062;
		public static final int shadowSpace = 2130969189;
		public static final int tintColor = 2130969322;
	}
	public static final class drawable {
		private drawable() {
		}

		public static final int ic_launcher = 2131230904;
		public static final int shadow = 2131231050;
	}
	public static final class string {
		private string() {
		}

		public static final int app_name = 2131624199;
	}
	public static final class styleable {
		private styleable() {
		}

		public static final int[] ShSwitchView = { 2130969062, 2130969189, 2130969322 };
		public static final int ShSwitchView_outerStrokeWidth = 0;
		public static final int ShSwitchView_shadowSpace = 1;
		public static final int ShSwitchView_tintColor = 2;
	}
	public static final class style {
		private style() {
		}

		public static final int AppBaseTheme = 2131689479;
		public static final int AppTheme = 2131689480;
	}
}
