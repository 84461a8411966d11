<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Criar remessa de estoque</h2>
<jsp:include page="/CriarRemessaEstoqueServletHelper"><jsp:param name="acao" value="${empty param.acao ? '12' : param.acao}"/></jsp:include>
<p>${mensagem} ${mensagemInventario}</p>
<p><a href="${satellite}&amp;page=${param.page}&amp;acao=1">Remetentes</a> | <a href="${satellite}&amp;page=${param.page}&amp;acao=3">Destinatários</a> |
	<a href="${satellite}&amp;page=${param.page}&amp;acao=5">Movimentações</a> | <a href="${satellite}&amp;page=${param.page}&amp;acao=8">Subgrupos</a> |
	<a href="${satellite}&amp;page=${param.page}&amp;acao=9">Tipos de imobilizado</a> | <a href="${satellite}&amp;page=${param.page}&amp;acao=10">Transportadoras</a></p>
<p:tabela titulo="Representantes de estoque (remetente)" valor="${listarRepresentanteEstoque}"/>
<p:tabela titulo="Representantes responsáveis (destinatário)" valor="${representanteResponsavelDestinatario}"/>
<p:tabela titulo="Tipos de movimentação" valor="${tipoMovimentacao}"/>
<p:tabela titulo="Subgrupos de materiais" valor="${subGrupoMaterialRepresentante}"/>
<p:tabela titulo="Tipos de imobilizado" valor="${consultarTipoImobilizado}"/>
<p:tabela titulo="Transportadoras" valor="${transportadoras}"/>
<h3>Consultas</h3>
<form method="post" action="${pageContext.request.contextPath}/CriarRemessaEstoqueServletHelper">
	<input type="hidden" name="acao" value="2"/>
	Remetente <input type="text" name="representanteEstoque" size="5"/> Subgrupo <input type="text" name="codigoMaterial" size="3"/>
	Tipo de produto <input type="text" name="tipoProduto" size="3"/> <button type="submit">Materiais do remetente</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/CriarRemessaEstoqueServletHelper">
	<input type="hidden" name="acao" value="7"/>
	Remetente <input type="text" name="representanteEstoque" size="5"/> Tipo de produto <input type="text" name="tipoProduto" size="3"/>
	Tipo de imobilizado <input type="text" name="codigoImobilizado" size="3"/> Produto (tipo 24) <input type="text" name="produto" size="5"/>
	<button type="submit">Imobilizados do remetente</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/CriarRemessaEstoqueServletHelper">
	<input type="hidden" name="acao" value="4"/>
	Responsável destinatário <input type="text" name="codigoRepresentanteRespDestinatario" size="5"/> <button type="submit">Estoques do destinatário</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/CriarRemessaEstoqueServletHelper">
	<input type="hidden" name="acao" value="13"/>
	Tipo de produto <input type="text" name="tipoProduto" size="3"/> <button type="submit">Outros imobilizados</button>
</form>
<h3>1. Dados da remessa</h3>
<form method="post" action="${pageContext.request.contextPath}/CriarRemessaEstoqueServletHelper">
	<input type="hidden" name="acao" value="11"/>
	<input type="hidden" name="nomeRepresentanteResp" value=""/><input type="hidden" name="nomeRepresentanteRespDest" value=""/>
	<input type="hidden" name="nomeRepresentanteRespDestE" value=""/><input type="hidden" name="tipoMovimentacao" value=""/>
	<input type="hidden" name="transportadora" value=""/><input type="hidden" name="tipoProduto" value=""/>
	<p>Remetente (estoque) <input type="text" name="idRepresentanteResp" size="5"/>
		Responsável destinatário <input type="text" name="idRepresentanteRespDest" size="5"/>
		Estoque destinatário <input type="text" name="idRepresentanteRespDestE" size="5"/></p>
	<p>Tipo de movimentação <input type="text" name="idTipoMovimentacao" size="3"/> Transportadora <input type="text" name="idTransportadora" size="5"/>
		Tipo de imobilizado <input type="text" name="idTipoImobilizado" size="3"/></p>
	<p>Nota fiscal <input type="text" name="nfRemessa" size="8"/> Volumes <input type="text" name="quantidadeVolumes" size="3"/>
		Observação <input type="text" name="observacao"/></p>
	<p>Imobilizados (série;código;descrição;versão;modelo;status;tipo, separados por @) <input type="text" name="imobilizadosIncluidos" size="60"/></p>
	<p>Materiais (código;descrição;estoque;quantidade, separados por @) <input type="text" name="materiaisIncluidos" size="60"/></p>
	<button type="submit">Guardar dados</button>
</form>
<h3>2. Enviar</h3>
<form method="post" action="${pageContext.request.contextPath}/CriarRemessaEstoqueServletHelper">
	<input type="hidden" name="acao" value="6"/> <button type="submit">Criar remessa</button>
</form>
