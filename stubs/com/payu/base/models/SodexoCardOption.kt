// Stand-in for PayU CheckoutPro's Sodexo meal card payment option.
package com.payu.base.models

class SodexoCardOption : CardOption()
