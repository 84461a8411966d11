/*
 * Declares the session calls of the portal: login, password recovery, self-registration, password
 * change, session hash status, invoice email, and reading the financial-pending message and
 * notices. Login, recovery and registration take no UsuarioRequest, so they run before a user
 * exists; the others need the logged-in user.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaComunicadosResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.RespostaResponse;
import br.com.prinevex.portal.integration.response.dto.UsuarioResponse;

public interface LoginDAO {
	
	/**
	 * Besides the credentials, it takes language, client IP and operating system.
	 */
	public UsuarioResponse efetuarLogin(String login, String senha, String idioma, String ip, String sistemaOperacional)  throws Exception;
	
	/**
	 * Recovery takes a login plus a type and a number.
	 */
	public Response esqueciMinhaSenha(String login, String tipo, String numero)  throws Exception;
	
	/**
	 * Registration sends the contracting party, one vehicle and one person together.
	 */
	public RespostaResponse novoCadastro(Contratante contratante, Veiculo veiculo, Pessoa pessoa) throws Exception;

	/**
	 * Needs the current password and also a hash with its hash type.
	 */
	public Response alterarSenha(UsuarioRequest usuario, String senhaAtual, String novaSenha, String tipoHash, String hash, String idioma) throws Exception;
	
	public Response submeterHashSessao(UsuarioRequest usuario, String status) throws Exception;
	
	public Response submeterEmailNFe(UsuarioRequest usuario, String email) throws Exception;
	
	public RespostaResponse recuperarMensagemPendenciasFinanceiras(UsuarioRequest usuario) throws Exception;
	
	public ListaComunicadosResponse recuperarComunicados(UsuarioRequest usuario) throws Exception;
	
}
