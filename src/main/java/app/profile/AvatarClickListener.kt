package app.profile

/** Told when the user taps a shirt's add button to customise the avatar. */
interface AvatarClickListener {
    fun onAvatarClick()
}
